/*
 * Hosts the class-notes list: onCreate sets the toolbar with an up arrow and puts
 * ClassNotesListFragment in classNotesContainer as the first back stack entry. Up navigation
 * finishes the activity, while back pops fragments only when they sit above that entry.
 */
package khee.app.vidya.classnotes.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import khee.app.vidya.R

class ClassNotesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_notes)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.classNotesContainer, ClassNotesListFragment())
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onBackPressed() {
        // The list fragment is always entry one, so popping it would leave the container empty;
        // with a single entry the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }
}

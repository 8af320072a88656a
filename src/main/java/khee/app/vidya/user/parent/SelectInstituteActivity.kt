/*
 * Shows a list of institutes built from the InstituteDetails intent extra and lets the user
 * continue to the dashboard for their login type. The save action goes ahead only after
 * LocalSession holds an institute id above zero. Back is blocked, so the user cannot leave this
 * screen without choosing.
 */
package khee.app.vidya.user.parent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.staff.StaffDashboardActivity
import khee.app.vidya.user.student.StudentDashboardActivity

class SelectInstituteActivity : BaseActivity() {
    private var adapter: InistuteListAdapter? = null
    var mContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_select_inistute)
        setSupportActionBar(findViewById(R.id.instituetoolbar))
        // Hiding the home button means the toolbar offers no up navigation either.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        findViewById<Toolbar>(R.id.instituetoolbar)?.title = "Select Institues"

        findViewById<RecyclerView>(R.id.rvListView).layoutManager = LinearLayoutManager(this)
        adapter = InistuteListAdapter(this)
        findViewById<RecyclerView>(R.id.rvListView).adapter = adapter
        // The adapter receives the raw extra string; if the extra is missing, it gets null.
        adapter?.updateList(this.intent.getStringExtra("InstituteDetails"))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId
        if (id == R.id.action_save) {
            // Zero or below means no institute has been chosen yet, so the user only sees a
            // prompt.
            if (LocalSession.getInstituteId() > 0) {
                selectedInstitue()
            } else {
                Toast.makeText(this, "Select Institute", Toast.LENGTH_SHORT).show()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun selectedInstitue() {
        // 1: student, 2 and 3: staff dashboard
        val type = LocalSession.getLoginType()
        startActivity(if (type == 1) Intent(this, StudentDashboardActivity::class.java) else if (type == 2) Intent(this, StaffDashboardActivity::class.java) else if (type == 3) {
            Intent(this, StaffDashboardActivity::class.java)
        } else Intent())
        // Finishing here removes this picker from the stack, so back from the dashboard does not
        // return to it.
        finish()
    }

    override fun onBackPressed() {
        // Back is replaced by a reminder, so the only way forward is saving a selection.
        Toast.makeText(this, "Select Institute", Toast.LENGTH_SHORT).show()
    }
}

/*
 * Shows a full-screen list of travel sessions. It hosts a TravelSessionCard from its layout and
 * gives it a visible item limit of 1000, far higher than a compact card would need. The up button
 * behaves like back.
 */
package com.evnono.firebase.transport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evnono.firebase.R

class SessionActivity : AppCompatActivity() {
    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, SessionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_session)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<TravelSessionCard>(R.id.travelSessionCard).setMaxVisibleItems(1000)

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}

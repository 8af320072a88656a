/*
 * Shows one missed call. The MissedCall passed in the intent under MissedCallItem fills the header
 * text views. The same object is passed in a fragment argument bundle to CallDetailsFragment,
 * which builds the tabs. The toolbar's up arrow acts like back.
 */
package khee.app.vidya.marketing

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import khee.app.vidya.R
import khee.app.vidya.marketing.api.MissedCall

class CallDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be present, because casting a missing extra to a non-null MissedCall
        // throws.
        val missedCallItem = intent.getSerializableExtra("MissedCallItem") as MissedCall
        setContentView(R.layout.activity_call_details)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        sendData(missedCallItem)
        updateData(missedCallItem)
    }

    private fun updateData(missedCallItem: MissedCall) {
        findViewById<TextView>(R.id.tvUserName).text = missedCallItem.studentName
        findViewById<TextView>(R.id.tvFatherName).text = missedCallItem.fatherName
        findViewById<TextView>(R.id.tvEmail).text = missedCallItem.email
        findViewById<TextView>(R.id.tvUserNumber).text = missedCallItem.fromNumber
        findViewById<TextView>(R.id.tvAddress).text = missedCallItem.address
        findViewById<TextView>(R.id.tvReferred).text = missedCallItem.sourceOfReference
    }

    /**
     * Uses the same MissedCallItem key that CallDetailsFragment reads in onCreateView, and replace
     * swaps out any fragment already in callDetailsFrame.
     */
    private fun sendData(mMissedCallItem: MissedCall) {
        val fragment = CallDetailsFragment()
        val bundle = Bundle()
        bundle.putSerializable("MissedCallItem", mMissedCallItem)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(R.id.callDetailsFrame, fragment).commit()
    }

    /**
     * Returning true tells the framework that up navigation was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}

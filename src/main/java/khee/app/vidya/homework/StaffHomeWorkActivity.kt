package khee.app.vidya.homework

import android.content.Intent
import android.os.Bundle

import com.lorsavan.view.ListItem

import khee.app.vidya.BaseActivity
import khee.app.vidya.R

/**
 * Staff homework home: add homework, the completed and pending lists of a class (each first asks
 * for the class and subject), and the institute homework report.
 */
class StaffHomeWorkActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_home_work)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The request source tells StaffViewClassHomeWorkListAdapter which screen the picked class
        // opens.
        findViewById<ListItem>(R.id.tvAddHomeWork).setOnClickListener { selectClass("ADD_HOMEWORK") }
        findViewById<ListItem>(R.id.tvViewCompleteHomeWork).setOnClickListener { selectClass("COMPLETE_HOMEWORK") }
        findViewById<ListItem>(R.id.tvViewPendingHomeWork).setOnClickListener { selectClass("PENDING_HOMEWORK") }
        findViewById<ListItem>(R.id.tvViewReport).setOnClickListener {
            startActivity(Intent(this, HomeWorkReportActivity::class.java))
        }
    }

    private fun selectClass(requestFrom: String) {
        startActivity(
            Intent(this, GroupSemisterSubjectActivity::class.java)
                .putExtra(GroupSemisterSubjectActivity.VIEW_HOMEWORK, requestFrom)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}

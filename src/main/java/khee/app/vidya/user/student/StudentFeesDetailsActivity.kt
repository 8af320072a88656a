/*
 * Shows a student's fees in a collapsing toolbar with the due and total amounts, a paid percentage
 * with a progress bar and a discount line, above a two-tab pager built by FeesPagerAdapter. The
 * toolbar starts as "Loading.." and is filled in when a fees-details result reaches
 * onTaskCompleted, and a failed result puts dashes there instead. The back key is routed to the
 * fragment in the current tab, so it can step back inside its own screens before the activity
 * closes.
 */
package khee.app.vidya.user.student

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.lorsavan.utlis.showToast
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import khee.app.vidya.FeesHistoryInstituteListFragment
import khee.app.vidya.R
import khee.app.vidya.fees.FeesDetailsFragment
import khee.app.vidya.fees.FeesHistoryFragment
import khee.app.vidya.fees.FeesInstituteListFragment
import khee.app.vidya.fees.FeesPagerAdapter
import khee.app.vidya.fees.api.GetStudentFeesDetails
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.Utils

class StudentFeesDetailsActivity : AppCompatActivity(), NewTaskCompleteListener {
    private lateinit var mAdapter: FeesPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tabs' fragments take the pager adapter's listeners in their constructors, which the
        // system can't hand them when it re-creates the screen, so the adapter builds them afresh.
        super.onCreate(null)
        setContentView(R.layout.activity_fees_details)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        //Set Title
        findViewById<CollapsingToolbarLayout>(R.id.toolbarFees).title = "Loading.."
        findViewById<TextView>(R.id.subtitle).text = "Loading.."

        //Tabs initialization
        mAdapter = FeesPagerAdapter(this, supportFragmentManager)
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        viewPager.adapter = mAdapter
        val tabs = findViewById<TabLayout>(R.id.tabs_fees)
        tabs.setupWithViewPager(findViewById(R.id.viewpager))
    }

    /**
     * Tab 0 is the fees tab and any other index is the history tab. A details or history fragment
     * handles back itself, a list fragment closes the activity, and any other fragment type leaves
     * the press unhandled.
     */
    override fun onBackPressed() {
        val currentItem = findViewById<ViewPager>(R.id.viewpager).currentItem
        if (currentItem == 0) {
            if ((mAdapter.getItem(0) is FeesDetailsFragment)) {
                (mAdapter.getItem(0) as FeesDetailsFragment).backPressed()
            } else if ((mAdapter.getItem(0) is FeesInstituteListFragment)) {
                finish()
            }
        } else {
            if ((mAdapter.getItem(1) is FeesHistoryFragment)) {
                (mAdapter.getItem(1) as FeesHistoryFragment).backPressed()
            } else if ((mAdapter.getItem(1) is FeesHistoryInstituteListFragment)) {
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Status 1 means success. Results with that status but another api key change nothing.
        if (status == 1) {
            if (apiKey == NetworkConfig.FEES_GET_STUDENT_FEES_DETAILS) {
                val studentFeesDetails = NetworkDataParser.parseJson(response, GetStudentFeesDetails::class.java)
                findViewById<CollapsingToolbarLayout>(R.id.toolbarFees).title =
                    "Due. " + Utils.getStringInMoneyFormat(studentFeesDetails.dueAmount) + "/-"
                findViewById<TextView>(R.id.subtitle).text =
                    "Rs." + Utils.getStringInMoneyFormat(studentFeesDetails.totalAmmont)
                // A zero total counts as fully paid, which also avoids dividing by zero. Otherwise
                // a due of 2500 out of 10000 gives 100 - 25 = 75, shown as "75%" and a progress of
                // 75, with toInt dropping any fraction.
                val per = if (studentFeesDetails.totalAmmont == 0.0) 100.0
                else 100.0 - studentFeesDetails.dueAmount / studentFeesDetails.totalAmmont * 100.0
                findViewById<TextView>(R.id.tvPercentage).text = "${per.toInt()}%\nPaid"
                val progressBar = findViewById<ProgressBar>(R.id.progressBar)
                progressBar.progress = per.toInt()
                val discountTextView = findViewById<TextView>(R.id.tvDiscount)
                // The text is set even when the view is hidden, so it always holds the latest
                // amount, cut to a whole number.
                discountTextView.visibility =
                    if (studentFeesDetails.discountAmount > 0) View.VISIBLE else View.GONE // Hide or show based on discount

                discountTextView.text = "Rs. ${studentFeesDetails.discountAmount.toInt()} Discounted"

            }
        } else {
            showToast(this, "No Fees details found")
            findViewById<CollapsingToolbarLayout>(R.id.toolbarFees).title = "--"
            findViewById<TextView>(R.id.subtitle).text = "--"
        }

    }
}

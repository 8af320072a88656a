/*
 * Shows one circular on screen. onCreate fills the heading, description, author card and dates at
 * once from the Circular passed in the intent, and then requests that circular's full details by
 * its id. The activity hands itself to the network handler, and the reply comes back through
 * onTaskCompleted under the key NetworkConfig.VIEW_CIRCULAR_COMPLETE_DETAILS. That callback sets
 * the description again and fills a horizontal media strip from the first circular in the reply.
 */
package khee.app.vidya.circular

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorsavan.utlis.capitalizeFirstLetter

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.circular.api.Circular
import khee.app.vidya.circular.api.GetCircularsList
import khee.app.vidya.circular.api.ViewCircularCompleteDetails
import khee.app.vidya.events.EventMediaListAdapter
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.utils.Utils

import kotlinx.android.synthetic.main.activity_circular_details.*

class CircularDetailsActivity : BaseActivity(), NewTaskCompleteListener {

    companion object {
        /**
         * Intent extra key. Its value must be a Serializable Circular, because onCreate casts it
         * directly, and a missing extra or one of another type makes that cast throw.
         */
        const val CIRCULAR_ITEM = "circularItem"
        const val TAG = "CircularDetails"
    }

    override fun onTaskCompleted(
        i: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Only a status of 1 is acted on. Any other status leaves the text taken from the intent
        // and an empty media strip.
        if (status == 1) {
            when (apiKey) {
                NetworkConfig.VIEW_CIRCULAR_COMPLETE_DETAILS -> {
                    val circularList =
                        NetworkDataParser.parseJson(response, GetCircularsList::class.java)
                    // The reply is parsed with the list response type, and only its first entry is
                    // used. An empty list hides the media strip entirely.
                    if (circularList.circularList.isNotEmpty()) {
                        val circular = circularList.circularList[0]
                        // Replaces the description shown from the intent with the server's copy.
                        tvDescription.text = circular.description.capitalizeFirstLetter()
                        rvCircularList.layoutManager =
                            LinearLayoutManagerWithSmoothScroller(
                                this,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        rvCircularList.adapter = EventMediaListAdapter(
                            this,
                            circular.mediaList
                        )
                    } else {
                        rvCircularList.visibility = View.GONE
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circular_details)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // This cast is where a bad or absent extra fails, before any view has been filled.
        val circularItem = intent.getSerializableExtra(CIRCULAR_ITEM) as Circular
        tvHeading.text = circularItem.heading.capitalizeFirstLetter()
        tvDescription.text = circularItem.description.capitalizeFirstLetter()
        cvCreatedBy.setTitle(circularItem.createdBy.capitalizeFirstLetter())
        // The same createdOn value is formatted for both the author card subtitle and the toolbar
        // subtitle.
        cvCreatedBy.setSubtitle(Utils.convertDateFormatIn12HourFormat(circularItem.createdOn))
        toolbar.subtitle = Utils.convertDateFormatIn12HourFormat(circularItem.createdOn)
        cvCreatedBy.loadImageUrl(circularItem.profilePic)
        // The details request starts only after the header is filled, so the intent's data is
        // visible while the reply is pending.
        getCircularsDetails(circularItem.cicularId)
    }

    private fun getCircularsDetails(circularId: Int) {
        val request = ViewCircularCompleteDetails.Request()
        request.circularId = circularId
        NetworkOperationService.getNetworkHandler(
            this,
            "/api/circularsAPI",
            NetworkConfig.VIEW_CIRCULAR_COMPLETE_DETAILS,
            request
        ).execute(this)
    }


    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves like Back, and returning true marks the event as handled.
        onBackPressed()
        return true
    }
}

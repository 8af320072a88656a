/*
 * Shows one public item, either a News entry or a Recommended entry passed in the launching intent
 * under ARG_PUBLIC_ITEM. The header views are filled from that item at once, while its paragraphs
 * load over the network. onCreate picks the item kind, stores its id and type in fields, and fires
 * the matching details request. onTaskCompleted routes each reply by API key, and a successful
 * details reply renders the paragraphs and then reports a view. The favorite star sends add or
 * remove requests keyed by the stored id and type, and finishWithResults returns the item with the
 * star state on back or up.
 */
package khee.app.vidya.publicmodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsavan.view.ListItem

import khee.app.vidya.R
import khee.app.vidya.database.room.entities.News
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.publicmodule.api.AddToFavorite
import khee.app.vidya.publicmodule.api.AddView
import khee.app.vidya.publicmodule.api.GetNewsDetails
import khee.app.vidya.publicmodule.api.GetRecomendedDetails
import khee.app.vidya.publicmodule.api.GetRecommendedList
import khee.app.vidya.publicmodule.api.Paragraph
import khee.app.vidya.publicmodule.api.RemoveFromFavorite
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.CustomIntent
import khee.app.vidya.utils.DLog
import khee.app.vidya.utils.Utils
import khee.app.vidya.views.ParagraphView

class NewsDetailsActivity : AppCompatActivity(), TaskCompleteListener {
    /**
     * Id and type sent with every favorite and view request. They are set once in onCreate from
     * whichever item kind was passed, and stay 0 if the extra is neither kind.
     */
    private var mItemId = 0
    private var mItemType = 0
    /**
     * Only set for Recommended items. onMenuClick reads its phone, email and website through safe
     * calls, so they are null for News items.
     */
    private var mRecommended: GetRecommendedList.Recommended? = null
    private var mTitle = ""
    private var mCategoryName: String? = ""
    private var mNoOfViews = ""
    private var mCreatedDate = ""
    private var mImageUrl: String? = ""
    /**
     * Favorite flag as the item carries it: 1 means favorited and 2 means not, as the star setup
     * and finishWithResults map it. The default 2 starts the star unchecked.
     */
    private var mIsFavorite = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_details)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowHomeEnabled(true)

        // The extra is read again on each check and then cast. A News item loads news details,
        // while a Recommended item loads recommended details and also shows the contact block.
        if (intent.getSerializableExtra(ARG_PUBLIC_ITEM) is News) {
            val mItem = intent.getSerializableExtra(ARG_PUBLIC_ITEM) as News
            var imageUrl = mItem.image
            if (imageUrl != null && !imageUrl.isEmpty() && !imageUrl.startsWith("http")) {
                imageUrl = "https://app.example/themes/default/assets/img/news_image/" + imageUrl
            }
            mTitle = mItem.title
            mCategoryName = intent.getStringExtra(ARG_NEWS_CATEGORY_NAME)
            // The view count is shown as text, e.g. 42 becomes '42 Views'.
            mNoOfViews = mItem.views.toString() + " Views"
            mCreatedDate = Utils.convertDateFormat(mItem.createdAt)
            mImageUrl = imageUrl
            mItemId = mItem.newsId
            mItemType = NetworkConfig.ITEM_TYPE_NEWS
            mIsFavorite = mItem.favorite
            val request = GetNewsDetails.Request()
            request.newsId = mItem.newsId
            // The reply comes back to onTaskCompleted under PUBLIC_GET_NEWS_DETAILS.
            NetworkOperationService.getNetworkHandler(this, "/api/publicAPI", NetworkConfig.PUBLIC_GET_NEWS_DETAILS, request).execute(this)
        } else if (intent.getSerializableExtra(ARG_PUBLIC_ITEM) is GetRecommendedList.Recommended) {
            val mRecommendedItem = intent.getSerializableExtra(ARG_PUBLIC_ITEM) as GetRecommendedList.Recommended
            mRecommended = mRecommendedItem
            var imageUrl = mRecommendedItem.image
            if (imageUrl != null && !imageUrl.isEmpty() && !imageUrl.startsWith("http")) {
                // Same prefix rule as for News, but with the recommended image folder.
                imageUrl = "https://app.example/themes/default/assets/img/recommended_image/" + imageUrl
            }
            mTitle = mRecommendedItem.title
            mCategoryName = intent.getStringExtra(ARG_NEWS_CATEGORY_NAME)
            mNoOfViews = mRecommendedItem.views.toString() + " Views"
            mCreatedDate = Utils.convertDateFormat(mRecommendedItem.createdAt)
            mImageUrl = imageUrl
            mItemId = mRecommendedItem.id
            mItemType = NetworkConfig.ITEM_TYPE_RECOMMENDED
            mIsFavorite = mRecommendedItem.isFavorite
            val request = GetRecomendedDetails.Request()
            request.recommendedId = mRecommendedItem.id
            val tvNewsCategory = findViewById<TextView>(R.id.tvNewsCategory)
            // Recommended items get a green category label and divider, which sets them apart from
            // News items.
            tvNewsCategory.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
            val verticalLine = findViewById<View>(R.id.verticalLine)
            verticalLine.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
            val llContactUs = findViewById<LinearLayout>(R.id.llContactUs)
            llContactUs.visibility = View.VISIBLE
            NetworkOperationService.getNetworkHandler(this, "/api/publicAPI", NetworkConfig.PUBLIC_GET_RECOMMENDED_DETAILS, request).execute(this)
            // Each contact row shows the raw value from the item. onMenuClick turns a tap on a row
            // into a call, email or browser intent.
            val clvPhone = findViewById<ListItem>(R.id.clvPhone)
            clvPhone.setSubtitle(mRecommendedItem.phone)
            val clvEmail = findViewById<ListItem>(R.id.clvEmail)
            clvEmail.setSubtitle(mRecommendedItem.email)
            val clvWeb = findViewById<ListItem>(R.id.clvWeb)
            clvWeb.setSubtitle(mRecommendedItem.website)
        }
        // These header fields come only from the passed item, so they appear before any network
        // reply.
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = mTitle
        val tvNewsCategory = findViewById<TextView>(R.id.tvNewsCategory)
        tvNewsCategory.text = mCategoryName
        val tvNoOfViews = findViewById<TextView>(R.id.tvNoOfViews)
        tvNoOfViews.text = mNoOfViews
        val tvDate = findViewById<TextView>(R.id.tvDate)
        tvDate.text = mCreatedDate
        val favorite = findViewById<CheckBox>(R.id.ic_star)
        // The initial state is set before the listener is attached, so showing the stored state
        // sends no favorite request.
        favorite.isChecked = mIsFavorite == 1
        // Each user toggle sends an add or remove request for the stored id and type. The matching
        // reply in onTaskCompleted then sets the star to that same value.
        findViewById<CheckBox>(R.id.ic_star).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val addToFavorite = AddToFavorite()
                addToFavorite.itemId = (mItemId)
                addToFavorite.itemType = (mItemType)
                NetworkOperationService.getNetworkHandler(this@NewsDetailsActivity, "/api/publicAPI", NetworkConfig.PUBLIC_ADD_TO_FAVORITE, addToFavorite).execute(this@NewsDetailsActivity)
            } else {
                val unFavorite = RemoveFromFavorite()
                unFavorite.itemId = (mItemId)
                unFavorite.itemType = (mItemType)
                NetworkOperationService.getNetworkHandler(this@NewsDetailsActivity, "/api/publicAPI", NetworkConfig.PUBLIC_REMOVE_FROM_FAVORITE, unFavorite).execute(this@NewsDetailsActivity)
            }
        }
        // With no image URL the image view is hidden rather than left empty.
        if (mImageUrl != null && !mImageUrl!!.isEmpty()) {
            val imgNewsImage = findViewById<ImageView>(R.id.imgNewsImage)
            val requestOptions = RequestOptions()
            requestOptions.centerCrop()
            Glide.with(this).load(mImageUrl).apply(requestOptions).into(imgNewsImage!!)
        } else {
            findViewById<ImageView>(R.id.imgNewsImage).visibility = View.GONE
        }
    }

    // API keys: 3 news details, 9 recommended details, 11 add view, 12 add favorite, 13 remove favorite
    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, jsonResult: String?) {
        // Replies are told apart only by apiKey; neither apiUrl nor the intent is read here.
        when (apiKey) {
            NetworkConfig.PUBLIC_GET_NEWS_DETAILS -> {
                val response = NetworkDataParser.parseJson(jsonResult, GetNewsDetails::class.java)
                // A response code of 1 means success. Any other code shows a generic status
                // message, and no view is counted, because addViewCount runs only from
                // addParagraphs.
                if (response.response == 1) {
                    addParagraphs(response.paragraphList)
                } else {
                    val tvStatus = findViewById<TextView>(R.id.tvStatus)
                    tvStatus.text = "Something went wrong..!"
                }
            }
            NetworkConfig.PUBLIC_GET_RECOMMENDED_DETAILS -> {
                val recommendedResponse = NetworkDataParser.parseJson(jsonResult, GetRecomendedDetails::class.java)
                if (recommendedResponse.response == 1) {
                    addParagraphs(recommendedResponse.paragraphList)
                } else {
                    val tvStatus = findViewById<TextView>(R.id.tvStatus)
                    tvStatus.text = "Something went wrong..!"
                }
            }
            // The star is set only once the server reply arrives. Setting a CheckBox to the value
            // it already has does not fire its change listener again.
            NetworkConfig.PUBLIC_ADD_TO_FAVORITE -> {
                val checkBox = findViewById<CheckBox>(R.id.ic_star)
                checkBox.isChecked = true
            }
            NetworkConfig.PUBLIC_REMOVE_FROM_FAVORITE -> {
                val checkBoxUn = findViewById<CheckBox>(R.id.ic_star)
                checkBoxUn.isChecked = false
            }
            // View-count replies are only logged.
            NetworkConfig.PUBLIC_ADD_VIEW -> DLog.d("PUBLIC_ADD_VIEW", jsonResult)
            else -> {
            }
        }
    }

    /**
     * Clears the container first, so a repeated details reply replaces the paragraphs rather than
     * appending to them. Adds one ParagraphView per entry in list order, then reports a view; an
     * empty list still counts a view.
     */
    private fun addParagraphs(paragraphList: List<Paragraph>) {
        val llParagraph = findViewById<LinearLayout>(R.id.llParagraph)
        llParagraph.removeAllViews()
        for (i in paragraphList.indices) {
            val paragraphView = ParagraphView(this)
            val paragraph = paragraphList[i]
            paragraphView.setHeaderText(paragraph.header)
            paragraphView.setSubheaderText(paragraph.subheader)
            paragraphView.setDescriptionText(paragraph.description)
            paragraphView.setParagraphImage(paragraph.image)
            findViewById<LinearLayout>(R.id.llParagraph).addView(paragraphView)
        }
        addViewCount()
    }

    /**
     * Click handler for the contact rows and the star. For a News item, mRecommended is null, so
     * the contact actions receive null values.
     */
    fun onMenuClick(v: View) {
        when (v.id) {
            R.id.clvPhone -> CustomIntent.callIntent(this, mRecommended?.phone)
            R.id.clvEmail -> CustomIntent.emailIntent(this, mRecommended?.email, "Vidya App : <your subject here>",
                    "Hi,\n\n I want to know more about '" + mRecommended?.title + "' \n\n Please send me more details by replying to this mail or contact me : <your phone no.> \n\n\n--\nThanks,\n" + LocalSession.getUserName())
            R.id.clvWeb -> CustomIntent.browserIntent(this, mRecommended?.website)
            // Chooses between add and remove from mIsFavorite as set in onCreate, not from the
            // checkbox state.
            R.id.ic_star -> if (mIsFavorite == 2) {
                val addToFavorite = AddToFavorite()
                addToFavorite.itemId = (mItemId)
                addToFavorite.itemType = (mItemType)
                NetworkOperationService.getNetworkHandler(this, "/api/publicAPI", NetworkConfig.PUBLIC_ADD_TO_FAVORITE, addToFavorite).execute(this)
            } else {
                val unFavorite = RemoveFromFavorite()
                unFavorite.itemId = (mItemId)
                unFavorite.itemType = (mItemType)
                NetworkOperationService.getNetworkHandler(this, "/api/publicAPI", NetworkConfig.PUBLIC_REMOVE_FROM_FAVORITE, unFavorite).execute(this)
            }
        }
    }

    /**
     * Reports one view for the stored id and type. It is called only after paragraphs are
     * rendered, and its reply is only logged.
     */
    private fun addViewCount() {
        val addView = AddView()
        addView.itemId = (mItemId)
        addView.itemType = (mItemType)
        NetworkOperationService.getNetworkHandler(this, "/api/publicAPI", NetworkConfig.PUBLIC_ADD_VIEW, addView).execute(this)
    }

    /**
     * Back press always returns the item as a result instead of doing the default finish.
     */
    override fun onBackPressed() {
        finishWithResults()
    }

    /**
     * Sends the passed item back with its favorite flag taken from the star: checked gives 1 and
     * unchecked gives 2. The item is read again from the launching intent, and any extra that is
     * not News is cast to Recommended.
     */
    fun finishWithResults() {
        val returnIntent = Intent()
        if (intent.getSerializableExtra(ARG_PUBLIC_ITEM) is News) {
            val mItem = intent.getSerializableExtra(ARG_PUBLIC_ITEM) as News
            val checkBox = findViewById<CheckBox>(R.id.ic_star)
            mItem.favorite = if (!checkBox.isChecked) 2 else 1
            returnIntent.putExtra(ARG_PUBLIC_ITEM, mItem)

        } else {
            val mItem = intent.getSerializableExtra(ARG_PUBLIC_ITEM) as GetRecommendedList.Recommended
            val checkBox = findViewById<CheckBox>(R.id.ic_star)
            mItem.isFavorite = if (!checkBox.isChecked) 2 else 1
            returnIntent.putExtra(ARG_PUBLIC_ITEM, mItem)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Up navigation goes through onBackPressed, so the result is returned the same way as for
     * back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        /**
         * Intent extra keys used both to launch this screen and to carry the updated item back.
         */
        const val ARG_PUBLIC_ITEM = "NewsItem"
        const val ARG_NEWS_CATEGORY_NAME = "NewsCategoryName"
    }
}

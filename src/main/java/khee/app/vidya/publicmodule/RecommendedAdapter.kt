/*
 * Shows one category's recommended items as cards in a RecyclerView and loads further pages from
 * the public API as the user scrolls. The list starts as the category's own recommendedList.
 * Binding a row near the end calls doPaginationCall, whose reply arrives in onTaskCompleted and is
 * appended by updateList. Tapping a card opens NewsDetailsActivity through the fragment given to
 * setFrangmentInstance, and onActivityResult writes the returned item back into the list.
 * lastPaginationPosition is shared by these calls, so a page after a given list size is requested
 * only once, unless the list is empty.
 */
package khee.app.vidya.publicmodule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.getTimeAgo

import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.publicmodule.api.GetRecommendedCategoryList
import khee.app.vidya.publicmodule.api.GetRecommendedList
import khee.app.vidya.publicmodule.fragments.RecommendedFragment
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.utils.Utils

class RecommendedAdapter(private var mContext: Context, private var mCategory: GetRecommendedCategoryList.Category) : RecyclerView.Adapter<RecommendedAdapter.MyViewHolder>(), NewTaskCompleteListener {

    private var mFragment: RecommendedFragment? = null
    private var mRecommendedList = ArrayList<GetRecommendedList.Recommended>()
    /**
     * List size at the time of the last request sent; -1 means no request has been sent yet.
     */
    private var lastPaginationPosition = -1
    /**
     * Number of rows before the end at which binding a row triggers the next page.
     */
    private var mPaginationBuffer = 6

    init {
        // The cast keeps the same list object, so pages appended later also land in the category's
        // recommendedList. It requires that list to be an ArrayList. An empty start requests the
        // first page at once.
        mRecommendedList = mCategory.recommendedList as ArrayList<GetRecommendedList.Recommended>
        if (mRecommendedList.size == 0) {
            doPaginationCall()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_recommended_card, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemObj = mRecommendedList[position]
        holder.tvTitle.text = itemObj.title
        holder.tvNoOfViews.text = "${itemObj.views} Views"
        holder.tvDate.text = getTimeAgo(itemObj.createdAt)
        ImageLoader.loadRecommendedImage(itemObj.image, holder.imgThumbnail)

        if (mRecommendedList[position].isFavorite == 1) {
            holder.tvFavorite.visibility = View.VISIBLE
        } else {
            holder.tvFavorite.visibility = View.INVISIBLE
        }

        // A tap does nothing until a fragment has been set. Request code 1000 sends the result
        // back to that fragment.
        holder.llVideoItem.setOnClickListener {
            mFragment?.startActivityForResult(Intent(mContext, NewsDetailsActivity::class.java)
                    .putExtra("NewsItem", itemObj)
                    .putExtra("NewsCategoryName", mCategory.name), 1000)
        }
        // With 20 items, binding position 14 requests the next page. With fewer than 6 items no
        // position matches, and with exactly 6 only position 0 does.
        if (itemCount - mPaginationBuffer == position) {
            doPaginationCall()
        }
    }

    fun setFrangmentInstance(fragment: RecommendedFragment) {
        mFragment = fragment
    }

    override fun getItemCount(): Int {
        return mRecommendedList.size
    }


    fun doPaginationCall() {
        // The full size is used, so the next page starts right after the loaded items.
        val paginationPosition = mRecommendedList.size
        Log.i("NewsAdapter", "currentPosition:$paginationPosition")
        // Sends only when the list has grown since the last request, or when it is empty. For
        // example, if the last request was at 20 and the size is still 20, nothing is sent.
        if ((lastPaginationPosition != paginationPosition && lastPaginationPosition < paginationPosition) || paginationPosition == 0) {
            lastPaginationPosition = paginationPosition
            val request = GetRecommendedList.Request()
            // Category id 0 sends favoriteList 1, and any other id sends 2.
            request.favoriteList = if (mCategory.id == 0) 1 else 2
            request.categoryId = mCategory.id
            // The first page sends today's date. Later pages send the createdAt of the last loaded
            // item.
            request.date = if (paginationPosition == 0) {
                Utils.getCurrentDate()
            } else {
                mRecommendedList[itemCount - 1].createdAt
            }
            NetworkOperationService.getNetworkHandler(mContext, "/api/publicAPI",
                    NetworkConfig.PUBLIC_GET_RECOMMENDED_LIST, request).execute(this)
        }
    }

    fun updateList(recommendedList: List<GetRecommendedList.Recommended>) {
        mRecommendedList.addAll(recommendedList)
        notifyDataSetChanged()
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        // A failed status, another key, a null body or a parsed response other than 1 leaves the
        // list unchanged.
        if (status == 1 && apiKey == NetworkConfig.PUBLIC_GET_RECOMMENDED_LIST && response != null) {
            val responseObj = NetworkDataParser.parseJson(response, GetRecommendedList::class.java)
            if (responseObj.response == 1) {
                updateList(responseObj.recommendedList)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val recommendedObj = data?.getSerializableExtra("NewsItem") as GetRecommendedList.Recommended
            // The returned item carries its own index in recommendedPosition, which must lie
            // within the list.
            mRecommendedList[recommendedObj.recommendedPosition] = recommendedObj
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up the card's views once per holder so binding only sets their values.
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var llVideoItem = v.findViewById<LinearLayout>(R.id.llVideoItem)
        var imgThumbnail = v.findViewById<ImageView>(R.id.imgRecommended)
        var tvTitle = v.findViewById<TextView>(R.id.tvRecommendedTitle)
        var tvNoOfViews = v.findViewById<TextView>(R.id.tvNoOfViews)
        var tvDate = v.findViewById<TextView>(R.id.tvDate)
        var tvFavorite = v.findViewById<TextView>(R.id.tvFavorite)
    }
}

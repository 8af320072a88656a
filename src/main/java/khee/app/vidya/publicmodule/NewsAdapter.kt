/*
 * Shows one news category as a list of cards and loads more pages from the public news API as the
 * user scrolls. The constructor takes the category's list and asks for the first page if it is
 * empty. Binding a row near the end asks for the next page, and onTaskCompleted appends the parsed
 * page. lastPaginationPosition stops repeat requests for one position and is reset to -1 on
 * failure. setFrangmentInstance must be called before a tap can open the detail screen, whose
 * result onActivityResult writes back at the item's stored position.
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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.getTimeAgo

import java.util.ArrayList

import khee.app.vidya.R
import khee.app.vidya.database.room.entities.News
import khee.app.vidya.database.room.entities.NewsCategory
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.publicmodule.api.GetNewsList
import khee.app.vidya.publicmodule.fragments.NewsFragment
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.utils.Utils

class NewsAdapter(private val mContext: Context, private val mNewsCategory: NewsCategory?) :
    RecyclerView.Adapter<NewsAdapter.MyViewHolder>(), NewTaskCompleteListener {

    private var mFragment: NewsFragment? = null
    private var mNewsList: ArrayList<News> = ArrayList()
    /**
     * List size when the last page request was sent; -1 means none is pending or the last one
     * failed.
     */
    private var lastPaginationPosition: Int = 0
    /**
     * How many rows before the end a bind triggers the next page.
     */
    private var mPaginationBuffer: Int = 0

    init {
        // The adapter keeps the category's own list object, so pages added by updateList also show
        // up in the category's newsList.
        mNewsList = mNewsCategory!!.newsList!!

        lastPaginationPosition = -1
        mPaginationBuffer = 6

        if (mNewsList.size == 0) doPaginationCall()

    }
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var rlNewsItem: RelativeLayout =itemView.findViewById(R.id.rlNewsItem)
        var tvNewsTitle: TextView =itemView.findViewById(R.id.tvRecommendedTitle)
        var tvNoOfViews: TextView = itemView.findViewById(R.id.tvNoOfViews)
        var tvDate: TextView = itemView.findViewById(R.id.tvDate)
        var imgThumbnail: ImageView =itemView.findViewById(R.id.imgThumbnail)
        var tvFavorite: TextView =itemView.findViewById(R.id.tvFavorite)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.view_news_card, parent, false)

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val news=mNewsList[position]
        // Stores the row position so the edited item from the detail screen can be put back at
        // this index.
        news.newsPosition=position
        holder.tvNewsTitle.text = news.title
        holder.tvNoOfViews.text = news.views.toString()
        holder.tvDate.text = getTimeAgo(news.createdAt)
        if (mNewsList[position].favorite==1){
            holder.tvFavorite.visibility=View.VISIBLE
        }else holder.tvFavorite.visibility=View.INVISIBLE
        holder.rlNewsItem.setOnClickListener{
            // If no fragment has been set, the tap does nothing; the result comes back with
            // request code 1000.
            mFragment?.startActivityForResult(Intent(mContext, NewsDetailsActivity::class.java).putExtra("NewsItem",news).putExtra("NewsCategoryName",mNewsCategory?.name),1000)
        }
        ImageLoader.loadNewsImage(news.image,holder.imgThumbnail)
        // With 20 items, binding position 14 starts the next request. Only an exact match fires,
        // so a list of fewer than 6 items never paginates from here.
        val currentPosition = itemCount - mPaginationBuffer
        if (currentPosition == position) {
            doPaginationCall()
        }

    }

    override fun getItemCount(): Int {
        return mNewsList.size
    }

    fun setFrangmentInstance(fragment: NewsFragment){
        mFragment=fragment
    }

    fun updateList(newsList:ArrayList<News>){
        this.mNewsList.addAll(newsList)
        notifyDataSetChanged()
    }

    fun doPaginationCall() {
        // The full size is the pagination position, so the next page starts right after the loaded news.
        val currentPosition = mNewsList.size
        // Example: after a request at size 20, another call at 20 is skipped. Once a page brings
        // the size to 40, 20 >= 34 is false, so a request goes out.
        Log.i("NewsAdapter", "currentPosition : $currentPosition")

        // Skip a request already made for this position, except for an empty list
        if ((lastPaginationPosition == currentPosition || lastPaginationPosition >= currentPosition - mPaginationBuffer) && currentPosition != 0) return

        // This is recorded before the request is sent. A failed or rejected response clears
        // it, so the same position can be requested again.
        lastPaginationPosition = currentPosition
        val getNewsList = GetNewsList.Request()
        // The number of items already loaded is sent as pageSize.
        getNewsList.pageSize = mNewsList.size
        // Category 0 sends favorites 1 and pages by the last item's updatedAt; any other category
        // sends 2 and pages by createdAt.
        getNewsList.favorites = if(mNewsCategory!!.categoryId==0) 1 else 2
        getNewsList.categoryId = mNewsCategory.categoryId
        // An empty list has no last item, so the current time is the starting point.
        getNewsList.updatedDate=if (itemCount>0){
            if (mNewsCategory.categoryId==0) mNewsList[itemCount-1].updatedAt  else mNewsList[itemCount-1].createdAt
        }
        else Utils.getCurrentTime()

        NetworkOperationService.getNetworkHandler(mContext, "/api/publicAPI", NetworkConfig.PUBLIC_GET_NEWS, getNewsList).execute(this)
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        // The page is appended only when the call status is 1 and the parsed response field is 1;
        // anything else falls through to the reset.
        if (status==1 && apiKey==NetworkConfig.PUBLIC_GET_NEWS){
            response?.let {
                val getNewsList= NetworkDataParser.parseJson(it, GetNewsList::class.java) as GetNewsList
                if (getNewsList.response==1){
                    updateList(getNewsList.newsList!!)
                    return
                }
            }
        }
        // Clearing the marker lets the next bind or call request the same position again.
        if (apiKey==NetworkConfig.PUBLIC_GET_NEWS) lastPaginationPosition = -1
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode== Activity.RESULT_OK){
            val result=data?.getSerializableExtra("NewsItem") as News
            // Puts the returned item at the position recorded when its row was bound, then redraws
            // the whole list.
            mNewsList[result.newsPosition!!]=result
            notifyDataSetChanged()
        }
    }


}

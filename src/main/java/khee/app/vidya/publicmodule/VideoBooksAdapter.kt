/*
 * Displays the video book cards of one category and loads more books from the public API as the
 * user scrolls toward the end. A caller fills the list through addVideoBooks and sets categoryId.
 * Each bind fills a card, and a tap opens the chapter list for that book. Binding the row six
 * places from the end calls doPaginationCall, which sends one page request. onTaskCompleted
 * appends the returned books through updateList. lastPaginationPosition holds the list size at the
 * last request, so each size triggers at most one request.
 */
package khee.app.vidya.publicmodule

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

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.publicmodule.api.GetVideoBookList
import khee.app.vidya.publicmodule.api.VideoBook

class VideoBooksAdapter(private val mContext: Context) : RecyclerView.Adapter<VideoBooksAdapter.MyViewHolder>(), NewTaskCompleteListener {
    /**
     * After addVideoBooks this is the caller's own list object, so appends from updateList also
     * show up in that list.
     */
    var mVideoBookList = ArrayList<VideoBook>()
    var categoryId = 0
    /**
     * Starts at -1 so the first pagination check for any non-empty list passes.
     */
    private var lastPaginationPosition = -1
    /**
     * Distance from the end at which the next page is requested.
     */
    private var mPaginationBuffer = 6
    /**
     * Appends rather than replaces, so rows already shown keep their positions.
     */
    fun updateList(videosList: ArrayList<VideoBook>) {
        mVideoBookList.addAll(videosList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_video_book_card, parent, false))
    }

    override fun getItemCount(): Int {
        return mVideoBookList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val videoBook = mVideoBookList[position]
        holder.tvBookTitle.text = videoBook.title
        // The counts are shown with fixed English suffixes, for example 12 becomes "12 Chapter's".
        holder.tvNoOfChapters.text = videoBook.chapterCount.toString() + " Chapter's"
        holder.tvNoOfVideos.text = videoBook.videosCount.toString() + " Video's"
        holder.llTutorial.setOnClickListener {
            // The whole VideoBook goes into the extra, and VideoBooksChapterListActivity casts it
            // back on arrival.
            mContext.startActivity(
                    Intent(mContext, VideoBooksChapterListActivity::class.java)
                            .putExtra(VideoBooksChapterListActivity.ARG_VIDEO_BOOK, videoBook))
        }
        loadImage(videoBook.image, holder.imgBookCover)
        // The trigger matches one exact position: with 20 books only binding position 14 fires,
        // and with fewer than 6 books no position matches.
        if (itemCount - mPaginationBuffer == position) {
            doPaginationCall(position)
        }
    }


    fun doPaginationCall(position: Int) {
        // The full size marks the request point, so the next page starts right after the loaded books.
        val currentPosition = mVideoBookList.size
        Log.i("NewsAdapter", "currentPosition:$currentPosition")
        // Fires only when the list has grown since the last request. With 20 books the first
        // trigger sets this to 20 and sends, and later rebinds of position 14 are skipped. Once 10
        // books are appended, position 24 triggers a request at size 30.
        if (lastPaginationPosition != currentPosition) {
            if (lastPaginationPosition < currentPosition) {
                lastPaginationPosition = currentPosition
                val request = GetVideoBookList.Request()
                request.categoryId = categoryId
                // The newest page is keyed by the createdAt of the last loaded book, which is sent
                // as updatedAt so the server continues from there.
                request.updatedAt = mVideoBookList[itemCount - 1].createdAt


                // The adapter itself receives the result in onTaskCompleted.
                NetworkOperationService.getNetworkHandler(mContext, "/api/publicAPI",
                        NetworkConfig.PUBLIC_GET_VIDEOS_BOOKS_LIST, request).execute(this)
            }
        }
    }

    fun addVideoBooks(videoBookList: ArrayList<VideoBook>) {
        mVideoBookList = videoBookList
        notifyDataSetChanged()
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var llTutorial: LinearLayout = v.findViewById(R.id.llTutorial)
        var tvBookTitle: TextView = v.findViewById(R.id.tvVideoBookTitle)
        var tvNoOfChapters: TextView = v.findViewById(R.id.tvNoOfChapters)
        var tvNoOfVideos: TextView = v.findViewById(R.id.tvNoOfVideos)
        var imgBookCover: ImageView = v.findViewById(R.id.imgBookCover)
    }

    /**
     * A relative image name gets a fixed base path, while a full http or https url loads as is.
     * Glide shows the placeholder while the load runs.
     */
    fun loadImage(url: String, imgThumbnail: ImageView) {
        // An empty url shows the placeholder in place of a recycled row's image.
        if (url.length > 0) {
            var url = url
            if (!url.startsWith("http"))
                url = "http://books.example/themes/default/assets/img/books/" + url
            Glide.with(mContext)
                    .load(url)
                    .apply(RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.img_avatar))
                    .into(imgThumbnail)
        } else {
            // Clearing cancels any pending load on this recycled view, so an earlier row's cover
            // cannot arrive later and replace the placeholder.
            Glide.with(mContext).clear(imgThumbnail)
            imgThumbnail.setImageResource(R.drawable.img_avatar)
        }
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        // Failed or unrelated results, and a parsed response other than 1, are ignored.
        // lastPaginationPosition keeps the size, so no retry is made until the list grows.
        if (status == 1 && apiKey == NetworkConfig.PUBLIC_GET_VIDEOS_BOOKS_LIST) {
            if (response != null) {
                val responseParse = NetworkDataParser.parseJson(response, GetVideoBookList::class.java)
                if (responseParse.response == 1) {
                    updateList(responseParse.bookList)
                }
            }
        }
    }
}

/*
 * Shows one video category's playlists as cards in a RecyclerView and asks the server for more of
 * them. The constructor takes the category's id and playlist list. Binding fills each card and
 * opens VideoViewerActivity on tap. doPaginationCall sends a request keyed on the current list
 * size, and addVideoPlaylistItems appends the items it is given and redraws.
 */
package khee.app.vidya.publicmodule

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsavan.utlis.getTimeAgo

import java.util.ArrayList

import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.publicmodule.api.GetNewsList
import khee.app.vidya.publicmodule.api.GetVideoCategoryList
import khee.app.vidya.publicmodule.api.Playlist
import khee.app.vidya.utils.DLog

class VideosPlaylistAdapter(private val mContext: Context, category: GetVideoCategoryList.Category) :
    RecyclerView.Adapter<VideosPlaylistAdapter.MyViewHolder>() {
    private var TAG = VideosPlaylistAdapter::class.java.simpleName
    /**
     * Holds the same list object as the category's videoList, so items added here also appear in
     * the category.
     */
    private var mVideoPlaylist: ArrayList<Playlist> = arrayListOf()
    private var mCategoryId: Int = 0
    /**
     * Stores the list size at which the last request was sent; -1 means none yet, so the first
     * call always goes through.
     */
    private var lastPaginationPosition = -1

    init {
        // Both !! throw a NullPointerException if the category arrives without an id or without a
        // list.
        mCategoryId = category.id!!
        mVideoPlaylist = category.videoList!!
        // An empty category asks for its first page straight away, while the adapter is still
        // being built.
        if (mVideoPlaylist.isEmpty())
            doPaginationCall()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_video_card, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val playlist = mVideoPlaylist[position]
        holder.tvVideoPlaylistTitle.text = playlist.title
        holder.tvNoOfVideos.text = "${playlist.videosCount} Videos"
        holder.tvDate.text = getTimeAgo(playlist.createdAt).toString()

        val mImage = playlist.image
        // Without an image name nothing is loaded into the thumbnail.
        if (!mImage.isNullOrEmpty() && mImage != "") {
            // A name not starting with http, such as pic.jpg, is appended to a fixed image folder
            // URL; a full URL is used as it is.
            var mImageUrl = if (!mImage?.startsWith("http")!!) "http://images.example/themes/default/assets/img/news_image/$mImage" else mImage
            Glide.with(mContext)
                    .load(mImageUrl)
                    .apply(RequestOptions().centerCrop())
                    .into(holder.imgThumbnail)
        }

        // The tapped playlist is sent as an extra keyed by VideoViewerActivity's simple class
        // name, along with a PLAYLIST_TYPE extra.
        holder.llVideoItem.setOnClickListener {
            this.mContext.startActivity(Intent(this.mContext, VideoViewerActivity::class.java)
                    .putExtra("PLAYLIST_TYPE", "TYPE_PLAYLIST_VIDEOS")
                    .putExtra(VideoViewerActivity::class.java.simpleName, playlist))
        }
    }

    override fun getItemCount(): Int {
        return mVideoPlaylist.size
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var llVideoItem: LinearLayout
        var tvNoOfVideos: TextView
        var tvVideoPlaylistTitle: TextView
        var tvNoOfViews: TextView
        var tvDate: TextView
        var imgThumbnail: ImageView

        init {
            llVideoItem = v.findViewById(R.id.llVideoItem) as LinearLayout
            tvNoOfVideos = v.findViewById(R.id.tvNoOfVideos) as TextView
            tvVideoPlaylistTitle = v.findViewById(R.id.tvVideoPlaylistTitle) as TextView
            tvNoOfViews = v.findViewById(R.id.tvNoOfViews) as TextView
            tvDate = v.findViewById(R.id.tvDate) as TextView
            imgThumbnail = v.findViewById(R.id.imgPlaylist) as ImageView
        }
    }

    /**
     * notifyDataSetChanged redraws every row, not just the appended ones.
     */
    fun addVideoPlaylistItems(playlist: ArrayList<Playlist>) {
        mVideoPlaylist.addAll(playlist)
        notifyDataSetChanged()
    }

    fun doPaginationCall() {
        // Skip the request when this position was already requested, except for an empty list
        val currentPosition = mVideoPlaylist.size
        // The position is the current list size, so each new size gives a new position. Size
        // 0 always gives 0, so an empty list always passes.
        if (lastPaginationPosition != currentPosition || currentPosition == 0) {
            DLog.d(TAG, "lastPaginationPosition=$lastPaginationPosition, currentPosition=$currentPosition")
            // For example, a first call at size 10 finds -1 != 10, so a request goes out and 10 is
            // stored; a repeat call at size 10 is skipped until new items raise the size to 15.
            lastPaginationPosition = currentPosition
            val request = GetNewsList.Request()
            request.pageSize = mVideoPlaylist.size
            request.categoryId = mCategoryId
            // No listener is passed to execute here, and this method adds nothing to the list
            // itself; new items enter only through addVideoPlaylistItems.
            NetworkOperationService.getNetworkHandler(this.mContext, "/api/publicAPI", NetworkConfig.PUBLIC_GET_VIDEO_PLAYLIST, request).execute()
        }
    }
}

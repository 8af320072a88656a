/*
 * Shows a list of Video rows with a thumbnail, title, views and duration, and marks one selected
 * row with a pause icon. The hosting context must implement OnVideoItemSelectListener; each
 * selection, whether from a tap, from construction or from playNext, is reported to it. The
 * selected index is shared by binding, tap handling and playNext, and notifyDataSetChanged rebinds
 * every row so the icons follow it.
 */
package khee.app.vidya.publicmodule

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import khee.app.vidya.R
import khee.app.vidya.publicmodule.api.Video

import kotlin.TypeCastException

class VideosAdapter(private val mContext: Context, private var videoList: ArrayList<Video> = ArrayList()) :
        RecyclerView.Adapter<VideosAdapter.MyViewHolder>() {

    private val TAG = "VideosPlaylistAdapter"
    private var mOnVideoItemSelectListener: OnVideoItemSelectListener? = null
    /**
     * Holds the same list object passed to the constructor, so addVideoItems appends into the
     * caller's list.
     */
    private var mVideosList = videoList
    /**
     * Starts at 0 to match the first item selected in init.
     */
    private var mSelectedPosition = 0

    init {
        // A context without the listener interface makes construction throw.
        if (mContext is OnVideoItemSelectListener) {
            mOnVideoItemSelectListener = mContext
            if (mVideosList.size > 0) {
                // Selection happens during construction, before the adapter is attached to a
                // RecyclerView.
                mOnVideoItemSelectListener?.onVideoSelected(mVideosList[0])
            }
        } else {
            throw TypeCastException("Activity not implemented OnVideoItemSelectListener")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // inflate the layout
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_video_list_item, parent, false)

        return MyViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val videoItem = mVideosList[position]

        holder.tvVideoTitle.text = videoItem.title
        holder.tvNoOfViews.text = "${videoItem.views} Views"
        holder.tvDuration.text = videoItem.duration
        // Captures the bound position; the full rebind afterwards moves the pause icon to this
        // row.
        holder.rlVideoItem.setOnClickListener {
            mOnVideoItemSelectListener?.onVideoSelected(videoItem)
            mSelectedPosition = position
            notifyDataSetChanged()
        }

        holder.tvFavorite.visibility = View.INVISIBLE

        Glide.with(mContext)
                .load(videoItem.image)
                .apply(RequestOptions().centerCrop())
                .into(holder.imgThumbnail)

        if (mSelectedPosition == position) {
            holder.imgPlayIcon.setImageResource(R.drawable.ic_pause)
        } else {
            holder.imgPlayIcon.setImageResource(R.drawable.ic_play)
        }

    }

    override fun getItemCount(): Int {
        return mVideosList.size
    }

    fun playNext() {
        // For example, with 4 items and index 2 selected, index 3 is played; at index 3 nothing
        // happens.
        if (mSelectedPosition < itemCount - 1) {
            val video = mVideosList[++mSelectedPosition]
            mOnVideoItemSelectListener?.onVideoSelected(video)
            notifyDataSetChanged()
        }
    }

    fun addVideoItems(playlist: ArrayList<Video>) {
        // Appends without moving an existing selection; an empty list had none, so nothing is marked.
        if (mVideosList.isEmpty()) mSelectedPosition = -1
        mVideosList.addAll(playlist)
        notifyDataSetChanged()
    }

    interface OnVideoItemSelectListener {
        fun onVideoSelected(video: Video)
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v){
        var rlVideoItem: RelativeLayout = v.findViewById(R.id.rlVideoItem)
        var tvVideoTitle: TextView = v.findViewById(R.id.tvVideoTitle)
        var tvNoOfViews: TextView = v.findViewById(R.id.tvNoOfViews)
        var tvDuration: TextView = v.findViewById(R.id.tvDuration)
        var imgThumbnail: ImageView = v.findViewById(R.id.imgThumbnail)
        var imgPlayIcon: ImageView = v.findViewById(R.id.imgPlayIcon)
        var tvFavorite: TextView = v.findViewById(R.id.tvFavorite)
    }

}

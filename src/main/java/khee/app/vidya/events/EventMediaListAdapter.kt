/*
 * Shows an event's media as a RecyclerView of thumbnails, with a play icon on YouTube and video
 * items. The adapter keeps its own mMediaList, filled at construction or through updateList.
 * Tapping any thumbnail opens MediaViewPagerActivity with the whole list and the tapped position.
 * loadImage picks the thumbnail source by media type and then hands it to Glide.
 */
package khee.app.vidya.events

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import khee.app.imagepicker.MediaViewPagerActivity
import khee.app.vidya.R
import khee.app.vidya.events.api.Media
import khee.app.vidya.utils.Utils

class EventMediaListAdapter(private val mContext: Context, private val mMediaList: ArrayList<Media> = ArrayList()) : RecyclerView.Adapter<EventMediaListAdapter.MyViewHolder>() {

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val ivMediaItem = v.findViewById<ImageView>(R.id.ivMediaItem)
        val imgPlayIcon = v.findViewById<ImageView>(R.id.imgPlayIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val convertView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_event_media_item, parent, false)
        return MyViewHolder(convertView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val media = mMediaList[position]
        // The play icon appears only for the Youtube and Video types; PDFs and images hide it.
        holder.imgPlayIcon.visibility = if (media.mediaType == "Youtube" || media.mediaType == "Video") View.VISIBLE else View.GONE
        loadImage(media, holder.ivMediaItem)

        holder.ivMediaItem.setOnClickListener {
            // Passes the full list and the tapped position, so the viewer starts at that item and
            // can page through the rest.
            with(MediaViewPagerActivity) { mContext.openMediaViewPagerActivity(mMediaList, position) }
        }

    }

    override fun getItemCount(): Int {
        return mMediaList.size
    }

    /**
     * Clears before adding, so the adapter keeps its own list and does not hold the caller's.
     */
    fun updateList(mediaList: ArrayList<Media>) {
        mMediaList.clear()
        mMediaList.addAll(mediaList)
        notifyDataSetChanged()
    }

    /**
     * YouTube items use a thumbnail derived from videoUrl and are center-cropped. PDFs use a fixed
     * placeholder image, and every other type loads imageUrl as it is.
     */
    fun loadImage(media: Media, imgThumbnail: ImageView) {
        var thumbnailUrl: String? = ""

        thumbnailUrl = if (media.mediaType == "Youtube") {
            Utils.getYoutubeThumbnail(media.videoUrl)!!
        } else if (media.mediaType == "PDF") {
            "https://ceresgs.com/wp-content/uploads/2016/07/PDF-Placeholder-768x960.png"
        } else {
            media.imageUrl
        }

        // A null or empty URL starts no load, and the view keeps its current image.
        if (thumbnailUrl != null && thumbnailUrl.isNotEmpty()) {

            if (media.mediaType == "Youtube") {
                Glide.with(mContext)
                        .load(thumbnailUrl)
                        .apply(RequestOptions().placeholder(R.drawable.img_avatar).centerCrop())
                        .into(imgThumbnail)

            } else {
                Glide.with(mContext)
                        .load(thumbnailUrl)
                        .apply(RequestOptions().placeholder(R.drawable.img_avatar))
                        .into(imgThumbnail)
            }
        }

    }


}

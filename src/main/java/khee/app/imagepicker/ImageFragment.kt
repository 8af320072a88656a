/*
 * Shows one Media item as a zoomable preview. The item comes from the fragment's arguments, and
 * its mime type decides which preview image to load. The play icon and the open button both call
 * openFile, which dispatches to a video player, a YouTube player or a file opener.
 */
package khee.app.imagepicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import com.lorsavan.utlis.getFileExt
import com.lorsavan.utlis.isImage
import com.lorsavan.utlis.load
import com.lorsavan.utlis.openFileUrl
import khee.app.vidya.R
import khee.app.vidya.events.api.Media
import khee.app.vidya.player.YoutubePlayerActivity
import khee.app.vidya.utils.Utils
import khee.library.player.startPlayer

private const val ARG_MEDIA = "MediaItem"

class ImageFragment : Fragment(), View.OnTouchListener {
    private var mediaItem: Media? = null
    /**
     * Captured in onAttach so that openFile's click handlers have a context to launch players
     * with.
     */
    private lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mediaItem stays null when there are no arguments. Every later use goes through a safe
        // call, so the view then shows only the bare layout.
        arguments?.let {
            mediaItem = it.getSerializable(ARG_MEDIA) as Media
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ZoomLayout>(R.id.zoomLayout).setOnTouchListener(this)
        mediaItem?.run {
            // Video items reuse imageUrl as the preview and reveal the play icon. YouTube items
            // derive a thumbnail from videoUrl, and unknown types fall back to imageUrl.
            val imgUrl = when (getMediaMimeType()) {
                "Image" -> imageUrl
                "Video" -> {
                    requireView().findViewById<ImageView>(R.id.imgPlayIcon).visibility = View.VISIBLE
                    imageUrl
                }
                "Youtube" -> Utils.getYoutubeThumbnail(mediaItem?.videoUrl)
                "PDF" ->  "https://cdn-icons-png.flaticon.com/512/337/337946.png"
                else -> imageUrl
            }
            requireView().findViewById<ImageView>(R.id.imgView)?.run {
                load(imgUrl)
            }
        }

        view.findViewById<ImageView>(R.id.imgPlayIcon)?.setOnClickListener {
            openFile()
        }
        // The button is hidden when imageUrl is an image. A null imageUrl yields false, so in that
        // case the button stays visible.
        view.findViewById<Button>(R.id.btnOpen).isGone = mediaItem?.imageUrl?.isImage() ?: false
        view.findViewById<Button>(R.id.btnOpen).text = "OPEN ${mediaItem?.imageUrl.getFileExt()} FILE"

        view.findViewById<Button>(R.id.btnOpen)?.setOnClickListener {
            openFile()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false leaves the event unconsumed, so ZoomLayout still handles the touch after
        // init runs on every touch.
        requireView().findViewById<ZoomLayout>(R.id.zoomLayout).init(v?.context)
        return false
    }

    private fun openFile() {
        mediaItem?.run {
            // Dispatches on mediaType, not on the getMediaMimeType value used for the preview. The
            // player receives videoUrl as both of its arguments.
            when (mediaType) {
                "Video" -> mContext.startPlayer(videoUrl, videoUrl)
                "Youtube" -> YoutubePlayerActivity.startYoutubePlayer(mContext, videoUrl)
                else -> imageUrl?.openFileUrl(mContext)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(media: Media) =
                ImageFragment().apply {
                    // Keeping the item in the arguments bundle lets onCreate read it back after
                    // the system recreates the fragment.
                    arguments = Bundle().apply {
                        putSerializable(ARG_MEDIA, media)
                    }
                }
    }
}

/*
 * Shows a horizontal list of attachments. Each item displays a name, an extension and a preview
 * image, and the user can delete it or open it in a full-screen viewer. mediaResultList is the
 * only data the adapter reads. Every mutating method changes that list and then calls
 * notifyDataSetChanged. The card starts in view mode. Passing a listener to setMoreClickListener
 * switches it to edit mode, which shows the more link and each row's delete icon; passing null
 * switches it back.
 */
package khee.app.vidya.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.getFileExt
import com.lorsavan.utlis.loadImage

import khee.app.imagepicker.MediaViewPagerActivity
import khee.app.vidya.R
import khee.app.vidya.events.api.Media
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

import zendesk.belvedere.MediaResult

class FilePickerCardView : LinearLayout {

    /**
     * Every field may be null; for picked files, fileUrl holds the absolute path of the local
     * file.
     */
    data class Attachment(val fileName: String? = null,
                          val fileUrl: String? = null,
                          val fileType: String? = null)

    /**
     * getSelectedFiles returns this list itself, not a copy, so a caller's changes show up in the
     * card after the next refresh.
     */
    private val mediaResultList = ArrayList<Attachment>()

    /**
     * While true, the more link and the per-row delete icons stay hidden.
     */
    private var isViewMode: Boolean = true


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    internal fun init(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_attachements_cardview, this)
        // The adapter is an inner class, so it reads this card's list and isViewMode directly
        // instead of holding its own copy.
        val adapter = AttachmentListAdapter()
        findViewById<RecyclerView>(R.id.rvBooksList).layoutManager = LinearLayoutManagerWithSmoothScroller(
                context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvBooksList).adapter = adapter
    }

    fun setMoreClickListener(listener: OnClickListener?) {
        // A null listener means view mode; the refresh below rebinds existing rows so their delete
        // icons follow the new mode.
        isViewMode = listener == null
        findViewById<TextView>(R.id.tvMore).visibility = if (isViewMode) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvMore).setOnClickListener(listener)
        val adapter = findViewById<RecyclerView>(R.id.rvBooksList).adapter
        adapter?.notifyDataSetChanged()
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    fun clear() {
        mediaResultList.clear()
        findViewById<RecyclerView>(R.id.rvBooksList).adapter?.notifyDataSetChanged()
    }

    fun addSelectedFiles(list: List<MediaResult>) {
        // Appends rather than replaces and does not filter duplicates: two existing rows plus
        // three picked files give five rows.
        mediaResultList.addAll(list.map { mediaResult -> Attachment(mediaResult.name, mediaResult?.file?.absolutePath, fileType = mediaResult.mimeType) })
        val adapter = findViewById<RecyclerView>(R.id.rvBooksList).adapter
        adapter?.notifyDataSetChanged()
    }

    fun addAttachmentFiles(list: List<Attachment>) {
        mediaResultList.addAll(list)
        val adapter = findViewById<RecyclerView>(R.id.rvBooksList).adapter
        adapter?.notifyDataSetChanged()
    }

    fun getSelectedFiles() = mediaResultList


    inner class AttachmentListAdapter : RecyclerView.Adapter<AttachmentListAdapter.MyViewHolder>() {

        inner class MyViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
            fun bind(item: Attachment, position: Int) {
                v.findViewById<ImageView>(R.id.imgDelete).visibility = if (!isViewMode) View.VISIBLE else View.GONE
                v.findViewById<ImageView>(R.id.imgDelete).setOnClickListener {
                    // Removes by the position the row had when bound; the full refresh then
                    // rebinds every row, so deleting index 1 of 3 moves the former index 2 to
                    // index 1.
                    mediaResultList.removeAt(position)
                    notifyDataSetChanged()
                }
                v.findViewById<TextView>(R.id.tvFileName).text = item.fileName
                v.findViewById<ImageView>(R.id.imgBookCaver).loadImage(item.fileUrl)
                v.findViewById<ImageView>(R.id.imgBookCaver).setOnClickListener {
                    // Builds a viewer list from every attachment's fileUrl and opens it at this
                    // row's position, so the user can swipe through all attachments.
                    with(MediaViewPagerActivity) { it.context.openMediaViewPagerActivity(
                            ArrayList(mediaResultList.map { Media(imageUrl = it.fileUrl) }), position) }
                }
                // The extension is derived from fileUrl, not from fileName.
                v.findViewById<TextView>(R.id.tvFileExt).text = item.fileUrl?.getFileExt()
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val v =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_attachment, parent, false)
            return MyViewHolder(v)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item = mediaResultList[position]
            holder.bind(item, position)
        }

        override fun getItemCount() = mediaResultList.size
    }
}

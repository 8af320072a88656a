/*
 * Binds a list of Chapter objects to chapter card rows, reusing rows through a view holder kept in
 * each view's tag. Each bind numbers the chapter from its position and fills in its title, label
 * and video count. Tapping a row opens VideoViewerActivity with the chapter passed as a
 * Serializable extra. A chapter with zero videos shows a toast instead.
 */
package khee.app.vidya.publicmodule

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import java.io.Serializable

import khee.app.vidya.R
import khee.app.vidya.publicmodule.api.Chapter

class ChaptersAdapter(
    var mContext: Context?,
    var mChapterList: ArrayList<Chapter>
) : BaseAdapter() {

    var mLayoutInflater: LayoutInflater? = LayoutInflater.from(mContext)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val holder: MyViewHolder
        val view: View
        if (convertView == null) {
            // A null inflater makes this cast throw rather than return a row.
            view = mLayoutInflater?.inflate(R.layout.view_chapter_card, parent, false) as View
            holder = MyViewHolder(view)
            view.tag = holder
        } else {
            // Only views inflated above ever get a tag, so a recycled view always holds a
            // MyViewHolder.
            holder = convertView.tag as MyViewHolder
            view = convertView
        }

        val chapter = mChapterList[position]
        // This writes a 1-based index into the shared Chapter object on every bind, so position 0
        // becomes "Chapter-1".
        chapter.chapterIndex = position + 1

        holder.tvChapterName.text = chapter.title.toString()
        holder.tvChapterNo.text = "Chapter-${chapter.chapterIndex}"
        holder.tvNoOfVideos.text = "${chapter.videoCount} Videos"

        // The listener is replaced on every bind, so a recycled row never opens the chapter it
        // showed before.
        holder.rlChapterItem.setOnClickListener {
            if (chapter.videoCount == 0) {
                Toast.makeText(mContext, "No videos in this chapter..!", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // If the context is null, the tap does nothing.
            mContext?.apply {
                startActivity(
                    Intent(
                        mContext,
                        VideoViewerActivity::class.java
                    ).putExtra("PLAYLIST_TYPE", "TYPE_CHAPTER_VIDEOS")
                        .putExtra("VideoViewerActivity", chapter as Serializable)
                )
            }
        }
        return view
    }

    override fun getItem(position: Int): Any {
        return mChapterList[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports the same id, 0.
        return 0
    }

    override fun getCount(): Int {
        return mChapterList.size
    }

    inner class MyViewHolder(v: View) {
        var tvChapterNo: TextView = v.findViewById(R.id.tvChapterNo)
        var tvChapterName: TextView = v.findViewById(R.id.tvChapterName)
        var tvNoOfVideos: TextView = v.findViewById(R.id.tvNoOfVideos)
        var rlChapterItem: RelativeLayout = v.findViewById(R.id.rlChapterItem)
    }

}

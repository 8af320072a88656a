/*
 * Shows one card per VideoBook with a title and cover. Covers load through Glide, with img_avatar
 * as the placeholder and as the image for books without one. A tap passes the bound book to
 * VideoBooksChapterListActivity under ARG_VIDEO_BOOK.
 */
package khee.app.vidya.publicmodule

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import khee.app.vidya.R
import khee.app.vidya.publicmodule.api.VideoBook

/**
 * Book covers of one category in a horizontal strip; a tap opens the book's chapter list.
 */
class BooksListAdapter(private val mContext: Context) : RecyclerView.Adapter<BooksListAdapter.MyViewHolder>() {
    private val mBookList = ArrayList<VideoBook>()

    /**
     * The caller's list is copied, and the whole strip is redrawn.
     */
    fun updateList(bookList: ArrayList<VideoBook>) {
        mBookList.clear()
        mBookList.addAll(bookList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_book_card, parent, false))
    }

    override fun getItemCount(): Int = mBookList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val book = mBookList[position]
        holder.tvBookName.text = book.title
        // An image value starting with "http" is loaded as given. Any other non-empty value is
        // treated as a file name under the fixed base path.
        if (book.image.isNotEmpty()) {
            // Bare file names get the book image base path, as in VideoBooksAdapter.
            val url = if (book.image.startsWith("http")) book.image
            else "http://books.example/themes/default/assets/img/books/" + book.image
            // The placeholder shows while the cover loads, and centerCrop fills the card.
            Glide.with(mContext)
                .load(url)
                .apply(RequestOptions().centerCrop().placeholder(R.drawable.img_avatar))
                .into(holder.imgBookCover)
        } else {
            // Clearing cancels any load still pending for this recycled card, so an earlier book's
            // cover cannot arrive late and replace the avatar.
            Glide.with(mContext).clear(holder.imgBookCover)
            holder.imgBookCover.setImageResource(R.drawable.img_avatar)
        }
        // The listener is set again on every bind. It captures this position's book, so recycled
        // cards open the right one.
        holder.itemView.setOnClickListener {
            mContext.startActivity(
                Intent(mContext, VideoBooksChapterListActivity::class.java)
                    .putExtra(VideoBooksChapterListActivity.ARG_VIDEO_BOOK, book))
        }
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val imgBookCover: ImageView = v.findViewById(R.id.imgBookCaver)
        val tvBookName: TextView = v.findViewById(R.id.tvBookName)
    }
}

/*
 * Makes one chip per category for the header strip. Each chip inflates view_book_header and adds a
 * code-made TextView to it, and bind writes only the category name.
 */
package khee.app.vidya.publicmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.publicmodule.api.GetBooksCategory

/**
 * The horizontal header strip of the books screen: one view_book_header chip per category name.
 */
class BooksHeaderAdapter(private val mContext: Context?) : RecyclerView.Adapter<BooksHeaderAdapter.MyViewHolder>() {
    /**
     * Holds a copy of the category list, which updateList replaces as a whole.
     */
    private val mCategoryList = ArrayList<GetBooksCategory.BookCategory>()

    fun updateList(categoryList: ArrayList<GetBooksCategory.BookCategory>) {
        mCategoryList.clear()
        mCategoryList.addAll(categoryList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The root of view_book_header must be a LinearLayout, or this cast throws.
        val view = LayoutInflater.from(mContext ?: parent.context).inflate(R.layout.view_book_header, parent, false) as LinearLayout
        // The header layout has no child ids; the label is added here.
        val label = TextView(view.context)
        // The label is added once per holder. Recycled holders reuse it, so labels do not pile up.
        view.addView(label)
        return MyViewHolder(view, label)
    }

    override fun getItemCount(): Int = mCategoryList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Only the name is bound here. Taps and other category fields are not handled in this
        // adapter.
        holder.tvName.text = mCategoryList[position].name
    }

    inner class MyViewHolder(v: View, val tvName: TextView) : RecyclerView.ViewHolder(v)
}

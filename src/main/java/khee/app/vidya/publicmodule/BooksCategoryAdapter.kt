/*
 * Binds each category to a BookCategoryView built in code: one row for the name and one nested
 * book strip.
 */
package khee.app.vidya.publicmodule

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.publicmodule.api.GetBooksCategory
import khee.app.vidya.views.BookCategoryView

/**
 * One BookCategoryView per category: its name and its books.
 */
class BooksCategoryAdapter(private val mContext: Context?) : RecyclerView.Adapter<BooksCategoryAdapter.MyViewHolder>() {
    private val mCategoryList = ArrayList<GetBooksCategory.BookCategory>()

    /**
     * The entries are copied into an owned list, so later changes to the caller's list do not show
     * until updateList is called again.
     */
    fun updateList(categoryList: ArrayList<GetBooksCategory.BookCategory>) {
        mCategoryList.clear()
        mCategoryList.addAll(categoryList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The row view is built in code and falls back to the parent's context when mContext is
        // null.
        val view = BookCategoryView(mContext ?: parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int = mCategoryList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The nested strip gets this category's books only if BookCategoryView has attached a
        // BooksListAdapter. Otherwise the cast yields null and the strip is left unchanged.
        val category = mCategoryList[position]
        holder.tvCategoryName.text = category.name
        (holder.rvBooksList.adapter as? BooksListAdapter)?.updateList(category.bookList)
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvCategoryName: TextView = v.findViewById(R.id.tvCategoryName)
        val rvBooksList: RecyclerView = v.findViewById(R.id.rvBooksList)
    }
}

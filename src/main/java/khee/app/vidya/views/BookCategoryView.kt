/*
 * Horizontal book list widget: every constructor runs init, which inflates the category layout
 * into this LinearLayout and then attaches a new BooksListAdapter to the inflated rvBooksList with
 * a horizontal, non-reversed smooth-scrolling layout manager. The adapter is a local of init, so
 * nothing outside that method holds a reference to it.
 */
package khee.app.vidya.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.publicmodule.BooksListAdapter
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

import kotlinx.android.synthetic.main.view_book_category.view.*

class BookCategoryView: LinearLayout {
    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context) }

    @SuppressLint("WrongViewCast")
    internal fun init(context: Context) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflation must come first, because rvBooksList is looked up among the children this call
        // adds.
        mInflater.inflate(R.layout.view_book_category, this)
        val mAdapter = BooksListAdapter(context)
        rvBooksList.layoutManager =  LinearLayoutManagerWithSmoothScroller(context, RecyclerView.HORIZONTAL, false)
        rvBooksList.adapter = mAdapter
    }
}

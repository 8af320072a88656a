/*
 * Reserves a gap before every row except the first and paints the theme's list divider into it.
 * The drawable is read once in init and shared by both callbacks: getItemOffsets sizes the gap
 * from the drawable's intrinsic height (vertical lists) or width (horizontal lists), and onDraw
 * then paints the drawable over that gap. Both callbacks ask getOrientation, which throws unless
 * the list's layout manager is a LinearLayoutManager. With no listDivider in the theme, mDivider
 * is null and neither callback reserves or draws anything.
 */
package khee.app.vidya.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's android:listDivider between rows (not above the first one), vertically or
 * horizontally following the list's LinearLayoutManager.
 */
class DividerItemDecoration(context: Context, attrs: AttributeSet?) : RecyclerView.ItemDecoration() {

    private val mDivider: Drawable?

    init {
        // The attribute array holds only listDivider, so index 0 below is that attribute; the
        // drawable must be read before recycle() returns the TypedArray.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.listDivider))
        mDivider = a.getDrawable(0)
        a.recycle()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val divider = mDivider ?: return
        // Position 0 and RecyclerView.NO_POSITION (-1, for a view no longer bound to the adapter)
        // both fall below 1, so those views get no gap.
        if (parent.getChildAdapterPosition(view) < 1) return
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.intrinsicHeight
        } else {
            outRect.left = divider.intrinsicWidth
        }
    }

    /**
     * Without a divider this falls back to the base onDraw, which paints nothing of its own.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider ?: return super.onDraw(c, parent, state)
        val vertical = getOrientation(parent) == LinearLayoutManager.VERTICAL
        // Each divider sits just before its child; the first row gets none.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The same "< 1" test as getItemOffsets, so a divider is only painted where a gap was
            // reserved.
            if (parent.getChildAdapterPosition(child) < 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (vertical) {
                // Example: a child whose top is 200 with a top margin of 0 and a divider 2 px high
                // gets the strip 198..200. It spans the list's width inside its left and right
                // padding.
                val bottom = child.top - params.topMargin
                divider.setBounds(parent.paddingLeft, bottom - divider.intrinsicHeight, parent.width - parent.paddingRight, bottom)
            } else {
                val right = child.left - params.leftMargin
                divider.setBounds(right - divider.intrinsicWidth, parent.paddingTop, right, parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }

    private fun getOrientation(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        return if (layoutManager is LinearLayoutManager) layoutManager.orientation
        else throw IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.")
    }
}

/*
 * Makes a smooth scroll end with the target row aligned to the list's start edge rather than
 * stopping as soon as the row comes into view. smoothScrollToPosition builds a fresh
 * TopSnappedSmoothScroller for each call, gives it the target and hands it to startSmoothScroll.
 * The inner scroller asks the enclosing manager which way the target lies, so it follows this
 * manager's orientation and reverseLayout. Both snap preferences are SNAP_TO_START, so vertical
 * and horizontal lists behave alike.
 */
package khee.app.vidya.utils

import android.content.Context
import android.graphics.PointF

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager whose smoothScrollToPosition brings the target row to the top (or start) of
 * the list instead of just into view.
 */
class LinearLayoutManagerWithSmoothScroller : LinearLayoutManager {

    /**
     * Defaults to a vertical, non-reversed layout.
     */
    constructor(context: Context?) : super(context, RecyclerView.VERTICAL, false)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    /**
     * The state argument is not used; only the target position matters.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = TopSnappedSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * Inner rather than nested, so it can reach the enclosing manager's
     * computeScrollVectorForPosition.
     */
    private inner class TopSnappedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@LinearLayoutManagerWithSmoothScroller.computeScrollVectorForPosition(targetPosition)
        }

        override fun getVerticalSnapPreference(): Int = SNAP_TO_START

        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
    }
}

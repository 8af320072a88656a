package com.lorsavan.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that measures to the full height of all its rows, for use inside a scrolling
 * parent; its own nested scrolling is off.
 */
class NonScrollRecyclerView : RecyclerView {
    constructor(context: Context) : super(context) { isNestedScrollingEnabled = false }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { isNestedScrollingEnabled = false }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { isNestedScrollingEnabled = false }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val expandSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, expandSpec)
    }
}

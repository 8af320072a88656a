/*
 * RelativeLayout wrapper around a vertical RecyclerView: the constructor fills the parent,
 * inflates the layout into this view and sets up the list, and setAdapter later attaches a
 * CustomRecyclerAdapter.
 */
package khee.app.vidya.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import khee.app.vidya.R

import kotlinx.android.synthetic.main.view_custom_recyclerview.view.*

class CustomRecyclerView: RelativeLayout {

    private lateinit var mContext: Context

    constructor(mContext: Context, attrs: AttributeSet?): super(mContext, attrs) {
        this.mContext = mContext
        this.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        RelativeLayout.inflate(mContext, R.layout.view_custom_recyclerview, this)
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relaying itself out.
        rvSectionalRecyclerView.setHasFixedSize(true)
        rvSectionalRecyclerView.layoutManager = LinearLayoutManager(mContext)
    }

    fun setAdapter(adapter: CustomRecyclerAdapter) {
        rvSectionalRecyclerView.adapter = adapter
    }
}

/*
 * A RelativeLayout, inflated from view_status, that shows a status message: setMessage copies the
 * message text and the toLocalAgo result for its creation time into two TextViews.
 */
package com.evnono.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorsavan.utlis.toLocalAgo
import com.evnono.chat.R
import com.evnono.chat.model.Message
import com.evnono.chat.model.Room

class ChatStatusView : RelativeLayout, MessageInterface {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(c: Context, a: AttributeSet?, dfs: Int) : super(
        c,
        a,
        dfs
    ) {
        inflate(c, R.layout.view_status, this)
    }

    override fun setMessage(
        message: Message?,
        currentId: String?,
        room: Room?
    ) {
        // A null message or null createdAt sets the text to null, and a missing TextView is
        // skipped; currentId and room are not used here.
        findViewById<TextView>(R.id.tvMessageText)?.text = message?.message
        findViewById<TextView>(R.id.tvTimestamp)?.text = message?.createdAt?.toLocalAgo()
    }
}

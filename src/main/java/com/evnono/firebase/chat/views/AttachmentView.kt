/*
 * Inflates the view_attachment layout into itself and implements MessageView, so it can be used
 * wherever a chat row view is bound.
 */
package com.evnono.firebase.chat.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.evnono.firebase.R
import com.evnono.firebase.chat.model.ChatMessage
import com.evnono.firebase.chat.model.ChatRoom

class AttachmentView : RelativeLayout, MessageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors chain here, so the layout is inflated once whichever one is
     * called.
     */
    constructor(c: Context, a: AttributeSet?, dfs: Int) : super(c, a, dfs) {
        inflate(c, R.layout.view_attachment, this)
    }

    override fun setMessage(message: ChatMessage?, currentUserId: String?, room: ChatRoom?) {}
}

/*
 * A RelativeLayout that fills itself from view_sender and takes messages through MessageInterface.
 */
package com.evnono.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.evnono.chat.R
import com.evnono.chat.model.Message
import com.evnono.chat.model.Room

class ChatSenderView : RelativeLayout, MessageInterface {

    /**
     * Both shorter constructors chain into the three-argument one with null attributes and style
     * 0, so every creation path inflates view_sender.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(c: Context, a: AttributeSet?, dfa: Int) : super(
        c,
        a,
        dfa
    ) {
        inflate(c, R.layout.view_sender, this)
    }

    override fun setMessage(
        message: Message?,
        currentId: String?,
        room: Room?
    ) {
    }
}

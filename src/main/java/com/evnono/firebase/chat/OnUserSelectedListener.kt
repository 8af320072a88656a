package com.evnono.firebase.chat

import com.evnono.firebase.User
import java.io.Serializable

interface OnUserSelectedListener:Serializable {
    /**
     * Called when the selection state of a user changes
     * @param isSelected, true if selected else false
     * @param user, user whose state changed
     */
    fun onUserSelected(isSelected: Boolean, user: User)
}

/*
 * Shows the inbox screen by setting activity_inbox as the activity's content when it is created.
 */
package com.evnono.chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class InboxActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox)
    }
}

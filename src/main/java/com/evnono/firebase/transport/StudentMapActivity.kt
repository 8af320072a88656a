/*
 * Shows the student map layout and nothing more: it reads no extras and sets up no menu or
 * listeners.
 */
package com.evnono.firebase.transport

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evnono.firebase.R

class StudentMapActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_map)

    }
}

/*
 * Hosting activity for the phone login screens; it sets the layout, then initializes the default
 * FirebaseApp with the application context on every onCreate.
 */
package com.evnono.firebase.auth.phone

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp
import com.evnono.firebase.R

class PhoneLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fb_login_activity)
        FirebaseApp.initializeApp(applicationContext)
    }
}

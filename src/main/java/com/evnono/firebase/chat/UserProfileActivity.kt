/*
 * Shows one user's profile passed in the intent, editable only when it is the signed-in user's
 * own. openRoomDetails is the entry point. onCreate sets up the toolbar with an up button, then
 * fills the image and four text fields from the User. If no user arrives, the fields keep their
 * layout contents and enabled state.
 */
package com.evnono.firebase.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.lorsavan.utlis.capitalizeFirstLetter
import com.lorsavan.utlis.loadImage
import com.lorsavan.view.CircleImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.R
import com.evnono.firebase.User
import androidx.appcompat.app.AppCompatActivity

class UserProfileActivity : AppCompatActivity() {
    /**
     * Read when the activity object is created; compared by id in onCreate.
     */
    val currentUser = FirebaseConfiguration.user
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Absent or null extras give null, which skips all filling below.
        val user = intent.getSerializableExtra(CHAT_USER) as User?
        user?.let {
            findViewById<CircleImageView>(R.id.ivUserImage).loadImage(user.image)
            // The primary group appears as helper text under the name field, with its first letter
            // capitalized.
            findViewById<TextInputLayout>(R.id.tiName).helperText = user.primaryGroup.capitalizeFirstLetter()
            findViewById<TextInputEditText>(R.id.etName).setText(user.firstName)
            findViewById<TextInputEditText>(R.id.etMobile).setText(user.phone)
            findViewById<TextInputEditText>(R.id.etEmail).setText(user.email)
            findViewById<TextInputEditText>(R.id.etStatusMessage).setText(user.statusMessage)
            // Only the owner of the profile may edit it
            enableViews(currentUser?.id == user.id)
        }
    }

    /**
     * Up navigation behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Only the four text fields toggle; the image is left as it is.
     */
    fun enableViews(enable: Boolean) {
        findViewById<TextInputEditText>(R.id.etName).isEnabled = enable
        findViewById<TextInputEditText>(R.id.etMobile).isEnabled = enable
        findViewById<TextInputEditText>(R.id.etEmail).isEnabled = enable
        findViewById<TextInputEditText>(R.id.etStatusMessage).isEnabled = enable
    }

    companion object {
        const val CHAT_USER = "OpenProfile"
        fun openRoomDetails(context: Context, user: User?) {
            // The user is read back in onCreate with getSerializableExtra under CHAT_USER; a null
            // user opens an unfilled profile.
            context.startActivity(Intent(context, UserProfileActivity::class.java).putExtra(CHAT_USER, user))
        }
    }
}

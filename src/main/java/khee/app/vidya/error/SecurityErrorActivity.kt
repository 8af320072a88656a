/*
 * Shows a security error screen that can only be left by closing the task: both the OK text and
 * Back end in finishAffinity.
 */
package khee.app.vidya.error

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import khee.app.vidya.R

class SecurityErrorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security)

        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            // Routes the OK tap through onBackPressed so both exits behave the same.
            onBackPressed()
        }

    }

    override fun onBackPressed() {
        finishAffinity()
    }


}

/*
 * Shows the stored institute's logo, banner, name and description. After three seconds it opens
 * LoginActivity and closes itself.
 */
package khee.app.vidya.login

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorsavan.utlis.loadImage
import khee.app.vidya.R
import khee.app.vidya.session.LocalSession

class InstituteInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_institute_info)

        val instituteData = LocalSession.getInstitute()
        findViewById<ImageView>(R.id.imgLogo).loadImage(instituteData?.logoUrl)
        findViewById<ImageView>(R.id.imgBanner).loadImage(instituteData?.bannerUrl)
        findViewById<TextView>(R.id.tvInstituteName).text = instituteData?.fullName
        findViewById<TextView>(R.id.tvAboutInstitute).text = instituteData?.aboutInstitute

        // The delay is posted on a view. The check skips navigation if the activity is already
        // finishing or destroyed, for example when the user left before 3000 ms passed.
        findViewById<TextView>(R.id.tvAboutInstitute).postDelayed({
            if (isFinishing || isDestroyed) return@postDelayed
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }, 3000)
    }
}

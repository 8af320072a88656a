/*
 * Opens the external dialer's splash activity by explicit component name. It passes this app's id
 * and the user's id, first name, doc id and organization id as extras. If starting it throws, the
 * store page for the dialer package opens with an install hint instead.
 */
package khee.app

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.lorsavan.utlis.openPlayStore
import com.lorsavan.utlis.showToast
import com.evnono.firebase.User

fun Context.openKheeDialer(user: User) {
    try {
        val intent = Intent()
        intent.apply {
            component = ComponentName(
                "apps.khee.dialer",
                "com.simplemobiletools.dialer.activities.SplashActivity"
            )
            putExtra("VidyaAppId", "apps.khee.vidya")
            putExtra("UserId", user.id)
            putExtra("UserName", user.firstName)
            putExtra("DocId", user.docId)
            putExtra("OrganizationId", user.organizationId)
        }
        startActivity(intent)
    } catch (e: Exception) {
        openPlayStore("apps.khee.dialer")
        showToast(this, "Install KHEE Dialer")
    }
}

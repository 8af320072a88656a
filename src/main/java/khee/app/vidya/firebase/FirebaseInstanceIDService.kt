/*
 * Returns the stored messaging token, and throws if the session holds none.
 */
package khee.app.vidya.firebase

import khee.app.vidya.session.LocalSession

object FirebaseInstanceIDService  {

    fun registerToken(): String {
        return  LocalSession.getFCMToken()!!
    }
}

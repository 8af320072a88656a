/*
 * Mutable holder for one user's id, name, picture, phone and type.
 */
package khee.app.vidya.transport.api

class UserItem {
    var UserId: Int? = null
    var UserProfilePic: String? = null
    var UserName: String? = null
    var UserType: Int = 0
    var UserPhone: String? = null
}

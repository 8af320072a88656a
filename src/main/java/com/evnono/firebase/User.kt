/*
 * Mutable, serializable user record whose fields all have defaults, so a no-argument construction
 * yields a complete object. The role is a plain string in transportType, and each of isUser,
 * isAdmin and isDriver compares it with one companion constant.
 */
package com.evnono.firebase

import com.lorsavan.utlis.currentTimeInUTC
import com.lorsavan.utlis.getCurrentDate
import com.google.firebase.firestore.PropertyName
import java.io.Serializable

open class User : Serializable {
    var isOnline: Boolean = false
    var profileVisibility: Boolean = false


    @PropertyName("id")
    var id: String = ""


    var docId: String = ""
    var firstName: String = ""
    var familyName: String = ""
    var image: String = ""
    var phone: String = ""
    var email: String = ""
    var statusMessage: String = "Hey I'm using Vidya messenger."
    var primaryGroup: String = ""
    var secondaryGroup: String = ""
    var secondaryGroupName: String = ""
    var organizationId: String = ""
    var userAccess: ArrayList<String> = arrayListOf()
    /**
     * These three timestamps are taken once, when the object is constructed; nothing in this class
     * refreshes them.
     */
    var lastLogin: String = currentTimeInUTC()
    var createdAt: String = currentTimeInUTC()
    var updatedAt: String = currentTimeInUTC()
    var aboutMe: String = ""
    var dateOfBirth: String = ""
    var dayOfBirth: String = ""
    var password: String = ""
    var gender: String = ""
    /**
     * Defaults to USER, so a new instance reports isUser true; any value other than the three
     * constants makes every role check false.
     */
    var transportType: String = USER
    var genderVisibility = true
    var phoneVisibility = true
    var emailVisibility = true
    var appVersion = ""

    val isUser: Boolean
        get() = transportType == USER

    val isAdmin: Boolean
        get() = transportType == ADMIN

    val isDriver: Boolean
        get() = transportType == DRIVER

    companion object {
        const val ADMIN = "admin"
        const val USER = "user"
        const val DRIVER = "driver"
        const val FIELD_ID = "id"
    }

    fun isBirthdayToday(): Boolean {
        // Exact, case-sensitive comparison with the string getCurrentDate returns for this user.
        return (this.dayOfBirth.equals(getCurrentDate(this)))
    }
}

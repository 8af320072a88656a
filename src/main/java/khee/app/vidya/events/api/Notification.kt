/*
 * Holds one notification record read from JSON by Gson, where each @SerializedName gives the JSON
 * key. Because every parameter has a default, Kotlin adds a no-argument constructor, so omitted
 * keys keep these defaults. Serializable lets the record go into an Intent or Bundle.
 */
package khee.app.vidya.events.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isRead is the only var, so it can be changed on an existing instance; every other field is fixed
 * once built.
 */
data class Notification(
    @SerializedName("NotificationId")
    val notificationId: Int = 0,
    @SerializedName("NotificationTypeValue")
    val notificationTypeValue: Int = 0,
    @SerializedName("NotificationHeading")
    val notificationHeading: String = "",
    @SerializedName("NotificationDescription")
    val notificationDescription: String = "",
    @SerializedName("IsRead")
    var isRead: String = "2",
    @SerializedName("CreatedOn")
    val createdOn: String = "",
    @SerializedName("StudentId")
    val studentId: String = "",
    @SerializedName("StudentName")
    val studentName: String = "",
    @SerializedName("ProfilePic")
    val profilePic: String = "",
) : Serializable

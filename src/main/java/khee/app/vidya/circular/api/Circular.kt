/*
 * Holds one circular as Gson reads it from the JSON keys named in each @SerializedName. Since
 * every parameter has a default, Kotlin gives the class a no-argument constructor, so keys missing
 * from the JSON keep these defaults.
 */
package khee.app.vidya.circular.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.events.api.Media

data class Circular(
    @SerializedName("CicularId")val cicularId: Int = 0,
    @SerializedName("Heading")val heading: String = "",
    @SerializedName("Description")val description: String = "",
    @SerializedName("AttachmentsCount")val attachmentsCount: Int = 0,
    @SerializedName("IsUserRead")var isRead:Int=2,
    @SerializedName("CreatedOn") val createdOn: String = "",
    @SerializedName("CreatedBy") val createdBy: String = "",
    @SerializedName("ProfilePic") val profilePic: String = "",
    @SerializedName("media") var mediaList: ArrayList<Media> = arrayListOf()

) : Serializable

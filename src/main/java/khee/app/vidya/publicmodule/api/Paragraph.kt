/*
 * Describes a content block that Gson fills from JSON. Every field defaults to empty or zero, and
 * Serializable lets the block be passed along as a serialized object.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Paragraph(
    @SerializedName("Header")
    var header:String = "",
    @SerializedName("SubHeader")
    var subheader: String = "",
    @SerializedName("Image")
    var image: String = "",
    @SerializedName("Video")
    var video: String = "",
    @SerializedName("Description")
    var description: String = "",
    @SerializedName("isHighlighted")
    var isHighlighted: Int = 0,
    @SerializedName("CreatedAt")
    var createdAt: String = "",
    @SerializedName("UpdatedAt")
    var updatedAt: String = ""
): Serializable

/*
 * Pairs an uploaded file's numeric id with its URL, decoded from JSON by Gson.
 */
package khee.app.vidya.homework.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaFile(
    @SerializedName("FileId") val fileId: Int = 0,
    @SerializedName("FileUrl") val fileUrl: String = ""
) : Serializable

/*
 * Pairs one attachment's FileId with its URL, both nullable.
 */
package khee.app.vidya.classnotes.model

import com.google.gson.annotations.SerializedName

data class FileUrl(@SerializedName("FileId") val fileId: Int? = 0, @SerializedName("FileUrl") val fileUrl: String? = "")

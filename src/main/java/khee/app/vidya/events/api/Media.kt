/*
 * Holds one event media item parsed from JSON, plus the type constants and a method that decides
 * which kind of media it is. A non-empty MediaType from the server takes priority; otherwise the
 * image URL's extension is checked as PDF first, then image, and anything else becomes OTHER.
 */
package khee.app.vidya.events.api

import com.lorsavan.utlis.getFileExt
import com.lorsavan.utlis.isImage
import com.lorsavan.utlis.isPdf
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Media(
        @SerializedName("MediaId")
    val mediaId: Int = 0,

    @SerializedName("MediaType")
    val mediaType: String = "",

    @SerializedName("ImageURL")
    val imageUrl: String? = "",

    @SerializedName("VideoURL")
    val videoUrl: String = "",

    @SerializedName("CreatedOn")
    val createdOn: String = "",
): Serializable {

    companion object {

        /**
         * The extension fallback only ever yields PDF, Image or OTHER; Youtube and Video can come
         * only from the server value.
         */
        const val MEDIA_TYPE_IMAGE = "Image"
        const val MEDIA_TYPE_PDF = "PDF"
        const val MEDIA_TYPE_YOUTUBE = "Youtube"
        const val MEDIA_TYPE_VIDEO = "Video"
        const val MEDIA_TYPE_OTHER = "OTHER"
    }

    // Without a media type, the type is guessed from the image URL's file extension
    fun getMediaMimeType(): String {
        // Any non-empty server value is returned unchanged, even one that matches none of the
        // constants.
        if (mediaType.isNotEmpty()) return mediaType

        return if (!imageUrl.isNullOrEmpty()) {
            val fileExt = imageUrl.getFileExt()
            // getFileExt may return null, so these safe calls send a URL without an extension to
            // OTHER.
            if(fileExt?.isPdf() == true)
                MEDIA_TYPE_PDF
            else if(fileExt?.isImage() == true)
                MEDIA_TYPE_IMAGE
            else MEDIA_TYPE_OTHER
        } else MEDIA_TYPE_OTHER
    }


}

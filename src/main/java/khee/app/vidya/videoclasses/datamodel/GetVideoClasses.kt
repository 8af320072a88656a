/*
 * Maps the JSON for a list of video classes: Gson fills videoClassesList with VideoClass records
 * by their serialized names, and the inner Request holds the filter fields sent to ask for them.
 * VideoClass is Serializable, so a whole record can pass through Java serialization. Request is an
 * inner class, so it must be built from an instance, as GetVideoClasses().Request().
 */
package khee.app.vidya.videoclasses.datamodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetVideoClasses(
    @SerializedName("VideoClasses")
    var videoClassesList: ArrayList<VideoClass> = arrayListOf()
) : BaseResponse() {

    /**
     * Every field is nullable but has a non-null default, so a record built with no arguments
     * holds zeros and empty strings; an explicit JSON null can still leave a field null.
     */
    data class VideoClass(
        @SerializedName("VideoClassId")
        var videoClassId: Int? = 0,
        @SerializedName("ClassName")
        var className: String? = "",
        @SerializedName("ClassID")
        var classId: Int? = 0,
        @SerializedName("SubjectId")
        var subjectID: Int? = 0,
        @SerializedName("Subject")
        var subjectName: String? = "",
        @SerializedName("SubjectShortName")
        var subjectShortName: String? = "",
        @SerializedName("VideoTitle")
        var videoTitle: String? = "",
        @SerializedName("VideoDescription")
        var videoDescription: String? = "",
        @SerializedName("CompressedVideoUrl")
        var videoUrl: String? = "",
        @SerializedName("YouTubeVideoUrl")
        var youtubeUrl: String? = "",
        @SerializedName("VideoThumbnailUrl")
        var thumbnailUrl: String? = "",
        @SerializedName("UploadedDate")
        var uploadedDate: String? = "",
        @SerializedName("StaffName")
        var staffName: String? = "",
        @SerializedName("StaffProfilePic")
        var staffImage: String? = "",
        @SerializedName("StaffId")
        var staffId: Int? = 0,
        @SerializedName("VideoDuration")
        var videoDuration: Long? = 0,
        // Defaults to the uploaded date when not given
        @SerializedName("PublishStartTime")
        var publishStartTime: String? = uploadedDate,
        @SerializedName("PublishEndTime")
        var publishEndTime: String? = "",
        @SerializedName("ChapterId")
        var chapterId: Int? = 0,
    ) : Serializable

    inner class Request : BaseRequest() {
        /**
         * Null by default, and Gson drops null fields from its output unless serializeNulls is
         * set, so no search string is sent until one is assigned.
         */
        @SerializedName("SearchString")
        var searchString: String? = null

        @SerializedName("SubjectId")
        var subjectId: Int? = 0

        @SerializedName("SemSecId")
        var semSecId: Int? = 0

        @SerializedName("ReturnAllVideos")
        var returnAllVideos: Int? = 2

        @SerializedName("UploadedBy")
        var uploadedBy: Int? = 0

        @SerializedName("PageSize")
        var pageSize: Int? = 0

        @SerializedName("IsElective")
        var isElective: Int? = 2

        @SerializedName("ChapterId")
        var chapterId: Int? = 0

    }
}

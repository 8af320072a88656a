/*
 * Holds one video book record that Gson fills from JSON keys. A nested Request carries favorite,
 * category, date, sort order and page size values, and both types are Serializable.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.api.BaseRequest

/**
 * Every parameter has a default, so the class gets a no-argument constructor, and keys missing
 * from the JSON keep these defaults.
 */
data class VideoBook(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("Title") var title: String = "",
    @SerializedName("Image") var image: String = "",
    @SerializedName("VideosCount") var videosCount: Int = 0,
    @SerializedName("IsFavorite") var isFavorite: Int = 0,
    @SerializedName("ChapterCount") var chapterCount: Int = 0,
    @SerializedName("UpdatedAt") var updatedAt: String = "",
    @SerializedName("CreatedAt") var createdAt: String = ""
) : Serializable {
    /**
     * If BaseRequest is not Serializable, its fields are not written and are reset through its
     * no-argument constructor on deserialization.
     */
    class Request(
        @SerializedName("IsFavoriteList") var isFavoriteList: Int = 0,
        @SerializedName("CategoryId") var categoryId: Int = 2,
        @SerializedName("Date") var date: Int = 0,
        @SerializedName("SortOrder") var sortOrder: Int = 2,
        @SerializedName("PageSize") var pageSize: Int = 32
    ) : BaseRequest(), Serializable
}

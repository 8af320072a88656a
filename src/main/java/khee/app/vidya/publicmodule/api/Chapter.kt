/*
 * Chapter record that Gson fills from JSON keys such as Id, Title and VideosCount; being
 * Serializable, a whole instance can be passed through Java serialization.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property has a default, so Kotlin generates a no-argument constructor and any key absent
 * from the JSON keeps its default; UpdatedAt and CreatedAt stay raw strings.
 */
data class Chapter(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("ChapterIndex")
    var chapterIndex: Int = 0,
    @SerializedName("Title")
    var title: String = "",
    @SerializedName("Subtitle")
    var subtitle: String = "",
    @SerializedName("Image")
    var image: String = "",
    @SerializedName("VideosCount")
    var videoCount: Int = 0,
    @SerializedName("Description")
    var description: String = "",
    @SerializedName("UpdatedAt")
    var updatedAt: String = "",
    @SerializedName("CreatedAt")
    var createdAt: String = ""
): Serializable

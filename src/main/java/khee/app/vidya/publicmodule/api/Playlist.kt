/*
 * Holds a read-only playlist record parsed from JSON and nested in category replies. All fields
 * are val, so any change needs copy().
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Playlist(
    @SerializedName("Id")
    val id :Int = 0,
    @SerializedName("Title")
    val title :String = "",
    @SerializedName("Image")
    val image :String = "",
    @SerializedName("IsFavorite")
    val isFavorite :Int = 0,
    @SerializedName("VideosCount")
    val videosCount :Int = 0,
    @SerializedName("UpdatedAt")
    val updatedAt : String ="",
    @SerializedName("CreatedAt")
    val createdAt : String ="",
) : Serializable

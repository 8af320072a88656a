/*
 * Holds one video record that Gson fills from JSON keys, and a list of observers that are told its
 * favorite flag. Callers register observers with addObserver, change isFavorite, then call
 * notifyAllObservers.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

data class Video(
    @SerializedName("Id") val id: Int = 0,
    @SerializedName("Title") val title: String = "",
    @SerializedName("Image") val image: String = "",
    @SerializedName("Views") val views: Int = 0,
    @SerializedName("IsFavorite") var isFavorite: Int = 2,
    @SerializedName("Video") val video: String = "",
    @SerializedName("Description") val description: String = "",
    @SerializedName("Duration") val duration: String = "00:00",
    @SerializedName("UpdatedAt") val updatedAt: String = "",
    @SerializedName("CreatedAt") val createdAt: String = ""
) {
    /**
     * Declared outside the constructor, so it is not part of equals, hashCode, toString or copy,
     * and a copy starts with an empty list.
     */
    var observerList: ArrayList<GetVideoList.Observer> = arrayListOf()

    fun addObserver(observer: GetVideoList.Observer) {
        observerList.add(observer)
    }

    fun notifyAllObservers() {
        for (observer in observerList) {
            // Sends the value isFavorite has now; an observer added twice is told twice.
            observer.update(isFavorite)
        }
    }
}

/*
 * Holds one event as parsed from the server's JSON, with each property bound to its key by
 * @SerializedName and given a default for when the key is absent; being Serializable, it can be
 * passed whole along with its Media list.
 */
package khee.app.vidya.events.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Event(
    @SerializedName("Id")
    val eventId: Int = 0,

    @SerializedName("Title")
    val title: String = "",

    @SerializedName("Discription")
    val description: String = "",

    @SerializedName("Location")
    val location: String = "",

    @SerializedName("DayType")
    val dayType: Double = 0.0,

    @SerializedName("StartDate")
    val startDate: String = "",

    @SerializedName("EndDate")
    val endDate: String = "",

    @SerializedName("media")
    var mediaList: ArrayList<Media> = arrayListOf()
): Serializable {

}

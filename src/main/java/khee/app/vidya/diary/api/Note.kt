/*
 * Holds one diary note decoded from these JSON keys. Every field has a default, so Kotlin gives
 * Gson a no-arg constructor, and absent keys keep those defaults.
 */
package khee.app.vidya.diary.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Dates stay raw strings, with no parsing or format check here.
 */
data class Note(
    @SerializedName("NoteId") val noteId: Int = 0,
    @SerializedName("Title") val title: String = "",
    @SerializedName("Description") val description: String = "",
    @SerializedName("BgColor") val bgColor: String = "",
    @SerializedName("NoteDate") val noteDate: String = "",
    @SerializedName("Status") val status: Int = 0,
    @SerializedName("CreatedAt") val createdAt: String = "",
    @SerializedName("UpdatedAt") val updatedAt: String = "",
    @SerializedName("Day") val day: String = ""
) : Serializable

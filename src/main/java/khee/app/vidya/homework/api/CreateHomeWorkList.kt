/*
 * Wraps a single student id, as a string, for a homework's student list.
 */
package khee.app.vidya.homework.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateHomeWorkList(
    @SerializedName("StudentId")
    var StudentId: String = "") : Serializable

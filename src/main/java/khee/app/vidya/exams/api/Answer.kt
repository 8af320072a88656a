/*
 * Gson-mapped answer pairing a question id with its selected option.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("qId")
    val questionId: Int = 0,
    @SerializedName("so")
    val selectedOption: String? = ""
)

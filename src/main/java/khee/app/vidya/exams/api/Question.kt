/*
 * Represents one exam question as loaded by Gson: up to six options, the correct answer and the
 * student's changeable selection. It scores that selection, wraps it as an Answer for submission
 * and picks a result colour.
 */
package khee.app.vidya.exams.api

import com.lorsavan.utlis.md5
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import khee.app.vidya.R

class Question : Serializable {
    /**
     * The private setters leave marks and questionId to Gson's reflective field writes.
     */
    @SerializedName("marks")
    var marks = 0F
        private set

    @SerializedName("questionId")
    var questionId = 0
        private set

    @SerializedName("question")
    val question: String = ""

    @SerializedName("questionImage")
    val questionImage: String = ""

    @SerializedName("optionA")
    val optionA: String = ""

    @SerializedName("optionB")
    val optionB: String = ""

    @SerializedName("optionC")
    val optionC: String = ""

    @SerializedName("optionD")
    val optionD: String = ""

    @SerializedName("optionE")
    val optionE: String = ""

    @SerializedName("optionF")
    val optionF: String = ""

    @SerializedName("correctAnswer")
    val correctAnswer: String = ""

    @SerializedName("selectedAnswer")
    var selectedAnswer: String? = ""

    // correctAnswer holds the MD5 hash of the right option
    fun isValidAnswer(): Boolean {
        // A null selection gives null, which is unequal to a non-null correctAnswer, so an
        // unanswered question returns false.
        return selectedAnswer?.let { md5(it) } == correctAnswer
    }

    fun getAnswer(): Answer {
        return Answer(questionId, selectedAnswer)
    }

    fun getColorId(): Int {
        return if (selectedAnswer == correctAnswer) {
            R.color.green
        } else {
            R.color.red
        }
    }
}

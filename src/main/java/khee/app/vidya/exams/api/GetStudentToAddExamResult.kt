/*
 * Gson-mapped pair for fetching the students to whom exam results can be added: the request sends
 * an exam id, and the response returns their list under "StudentsList".
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetStudentToAddExamResult(@SerializedName("StudentsList") var studentList: ArrayList<Student> = ArrayList()) : BaseResponse() {

    /**
     * Every property has a default, so a Student can be built with no arguments and starts with
     * empty strings and zeros.
     */
    data class Student(@SerializedName("RollNo") var rollNo: String = "",
                       @SerializedName("StudentId") var studentId: Int = 0,
                       @SerializedName("FirstName") var firstName: String = "",
                       @SerializedName("LastName") var lastName: String = "",
                       @SerializedName("Surname") var surname: String = "",
                       @SerializedName("Gender") var gender: Int = 0,
                       @SerializedName("ProfilePic") var profilePic: String = "")

    class Request : BaseRequest() {

        /**
         * Nullable String initialised to empty, while the other requests in this package send
         * integer values.
         */
        @SerializedName("ExamId")
        var examId: String? = ""
    }
}

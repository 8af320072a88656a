package khee.app.vidya.user.student

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.UserAccount
import java.io.Serializable

class StudentAccount : UserAccount(), Serializable {
    @SerializedName("StudentId")
    var studentId: Int = 0

    @SerializedName("AccountNumber")
    var accountNumber = accountNo

    @SerializedName("RollNo")
    var rollNo = ""

    /**
     * Returns a fresh UserAccount whose id is this student's studentId; no other field is copied
     * onto it.
     */
    fun mapToUserAccount(): UserAccount {
        val userAccount = UserAccount()
        userAccount.id = studentId
        // The account type is set on this instance, not on the returned copy
        userAccountType = 1
        return userAccount
    }
}

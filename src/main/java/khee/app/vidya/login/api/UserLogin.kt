/*
 * Models both sides of the login call for Gson: UserLogin.Request carries the credentials sent
 * out, and UserLogin is the response that Gson fills from the JSON keys named in each
 * @SerializedName. The response holds arrays of Staff, Student, Parent and Kids records, an
 * Institute list, a KidsInstitute, a status code, a message and a server token; which of them are
 * present is up to the server, so most are nullable or given defaults. Every type here implements
 * Serializable, so a parsed response can go through Java serialization as one object graph. The
 * inner classes keep a reference to their enclosing UserLogin, so serializing one of them also
 * serializes that UserLogin.
 */
package khee.app.vidya.login.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import khee.app.vidya.api.BaseRequest

class UserLogin : Serializable {
    /**
     * The setter is private to Kotlin callers, but Gson writes the backing field by reflection, so
     * the value still comes from the JSON while callers can only read it.
     */
    @SerializedName("StudentCurrentSemSecId")
    var studentCurrentSemSecId = 0
        private set

    @SerializedName("Kids")
    var kids: Array<Kids>? = null

    @SerializedName("StudentSemSecName")
    var studentSemSecName: String? = ""

    /**
     * Maps the JSON key "KidInstitute" onto the property KidInstitue as named; it stays null when
     * the response has no such key.
     */
    @SerializedName("KidInstitute")
    var KidInstitue: KidsInstitute? = null

    @SerializedName("Parent")
    var parent: Array<Parent>? = null

    @SerializedName("Response")
    var response: Int? = null

    @SerializedName("Staff")
    var staff: Array<Staff>? = null

    @SerializedName("Student")
    var student: Array<Student>? = null

    /**
     * Starts as an empty list, so when the key is missing from the JSON, Gson leaves this initial
     * list in place instead of null.
     */
    @SerializedName("Institute")
    var institute: ArrayList<Institute> = ArrayList()

    @SerializedName("Message")
    var message: String = ""

    @SerializedName("ServerToken")
    var serverToken: String = ""

    /**
     * Only student, staff, parent, message and response appear in this text; the other fields are
     * left out.
     */
    override fun toString(): String {
        return "ClassPojo [Student = $student, Staff = $staff, Parent = $parent, Message = $message, Response = $response]"
    }

    /**
     * otpToken defaults to null, so a call with two arguments builds a request carrying only the
     * account number and password; being a data class, equality and hashing cover all three
     * fields.
     */
    data class Request(
        @SerializedName("AccountNo") val accountNo: String?,
        @SerializedName("Password") val password: String?,
        @SerializedName("OtpToken") val otpToken: String? = null
    ) : BaseRequest()

    inner class Staff : Serializable {
        var id: Int? = null
        @SerializedName("FirstName") var firstName: String? = null
        @SerializedName("Role") var role: String? = null
        var Surname: String? = null
        @SerializedName("LastName") var lastName: String? = null
        @SerializedName("EmailId") var emailId: String? = null
        @SerializedName("PhoneNo") var phoneNo: String? = null
        var DOB: String? = null
        @SerializedName("ProfilePic") var profilePic: String? = null
        @SerializedName("DateOfJoining") var dateOfJoining: String? = null
        var PresentAddress: String? = null
        var Pincode: String? = null
        var PermanentAddress: String? = null
        var DistrictId: String? = null
        var Gender: String? = null
        var AccountNo: String? = null
        var Password: String? = null
    }

    /**
     * Unlike the other string fields here, profilePic is non-null and starts as an empty string.
     */
    inner class Student : Serializable {
        var id: Int? = null
        @SerializedName("FirstName") var firstName: String? = null
        var Surname: String? = null
        @SerializedName("LastName") var lastName: String? = null
        @SerializedName("EmailId") var emailId: String? = null
        @SerializedName("PhoneNo") var phoneNo: String? = null
        var DOB: String? = null
        @SerializedName("ProfilePic") var profilePic: String = ""
        var PresentAddress: String? = null
        var Pincode: String? = null
        var PermanentAddress: String? = null
        var DistrictId: String? = null
        var Gender: String? = null
        var AccountNo: String? = null
        var Password: String? = null
    }

    /**
     * The Int fields start at 0 when their keys are absent, while showSubjectTeacher and
     * showDownloadIcon start at 1; showDownloadIcon is read from the key "DownloadVideoTutorial".
     */
    inner class Institute : Serializable {
        @SerializedName("InstitueId") var institueId: Int = 0
        @SerializedName("FullName") var fullName: String = ""
        @SerializedName("ShortName") var shortName: String = ""
        @SerializedName("EstablishmentDate") var establishmentDate: String = ""
        @SerializedName("InstituteAddress") var instituteAddress: String = ""
        @SerializedName("StateName") var stateName: String = ""
        @SerializedName("DistrictName") var districtName: String = ""
        @SerializedName("UnversityFullName") var unversityFullName: String = ""
        @SerializedName("UnversityShortName") var unversityShortName: String = ""
        @SerializedName("Phone") var phone: String = ""
        @SerializedName("Email") var email: String = ""
        @SerializedName("Website") var website: String = ""
        @SerializedName("AboutInstitute") var aboutInstitute: String = ""
        @SerializedName("BannerUrl") var bannerUrl: String = ""
        @SerializedName("LogoUrl") var logoUrl: String = ""
        @SerializedName("RoleId") var roleId: Int = 0
        @SerializedName("StaffRoleName") var staffRoleName: String? = null
        @SerializedName("ShowSubjectTeacher")
        var showSubjectTeacher: Int? = 1
        @SerializedName("DownloadVideoTutorial")
        var showDownloadIcon: Int? = 1
        @SerializedName("ShowAdress")
        var showAddress: String? = ""
    }

    /**
     * StateId, DistrictId, Gender and Pincode are Int here, while Staff and Student hold
     * DistrictId, Gender and Pincode as String, so the JSON value types expected differ by role.
     */
    inner class Parent : Serializable {
        var id: Int? = null
        @SerializedName("FirstName") var firstName: String? = null
        var Surname: String? = null
        @SerializedName("LastName") var lastName: String? = null
        @SerializedName("PhoneNo") var phoneNo: String? = null
        @SerializedName("Email") var email: String? = null
        var DOB: String? = null
        var PresentAddress: String? = null
        var PermanentAddress: String = ""
        var StateId: Int? = null
        var DistrictId: Int? = null
        var Gender: Int? = null
        @SerializedName("ProfilePic") var profilePic: String? = null
        var AccountNo: String? = null
        var Pincode: Int? = null
    }

    /**
     * kidInstitue starts as a new KidsInstitute, so it is non-null even when the response has no
     * "KidInstitute" key for a kid.
     */
    inner class Kids : Serializable {
        @SerializedName("StudentId")
        var studentId: Int? = null

        @SerializedName("StudentName")
        var studentName: String? = null

        @SerializedName("ProfilePic")
        var profilePic: String? = null

        @SerializedName("StudentSemSecName")
        var studentSemSecName: String? = null

        @SerializedName("StudentSemSecId")
        var studentSemSecId: Int? = null

        @SerializedName("DOB")
        var DOB: String? = null

        @SerializedName("KidInstitute")
        var kidInstitue: KidsInstitute = KidsInstitute()
    }

    /**
     * A nested data class, not an inner one, so it can be built without a UserLogin. Every
     * parameter has a default, which gives it a no-argument constructor. Phone, Email and Website
     * default to "--" and the other strings default to empty.
     */
    data class KidsInstitute(
        @SerializedName("InstitueId") var instituteId: Int? = 0,
        @SerializedName("InstituteType") var instituteType: Int? = 0,
        @SerializedName("AttendanceType") var attendanceType: Int? = 0,
        @SerializedName("FullName") var fullName: String? = "",
        @SerializedName("ShortName") var shortName: String? = "",
        @SerializedName("EstablishmentDate") var establishmentDate: String? = "",
        @SerializedName("AboutInstitute") var aboutInstitute: String? = "",
        @SerializedName("InstituteAddress") var instituteAddress: String? = "",
        @SerializedName("StateName") var stateName: String? = "",
        @SerializedName("DistrictName") var districtName: String? = "",
        @SerializedName("UnversityFullName") var unversityFullName: String? = "",
        @SerializedName("UnversityShortName") var unversityShortName: String? = "",
        @SerializedName("Phone") var phoneNumber: String? = "--",
        @SerializedName("Email") var email: String? = "--",
        @SerializedName("Website") var website: String? = "--",
        @SerializedName("BannerUrl") var bannerUrl: String = "",
        @SerializedName("LogoUrl") var logoUrl: String = "",
        @SerializedName("Offerings") var offerings: String = ""
    ) : Serializable
}

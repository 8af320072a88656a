package khee.app.vidya.login.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import khee.app.vidya.api.BaseRequest

class UserLogin : Serializable {
    /**
     * The private setter limits Kotlin callers only; Gson writes the field directly.
     */
    @SerializedName("StudentCurrentSemSecId")
    var studentCurrentSemSecId = 0
        private set

    @SerializedName("Kids")
    private var Kid: Array<Kids>? = null

    @SerializedName("StudentSemSecName")
    var studentSemSecName: String? = ""

    @SerializedName("KidInstitute")
    var KidInstitue: KidsInstitute? = null

    @SerializedName("Parent")
    private var Parents: Array<Parent>? = null

    /**
     * There is no annotation, so the JSON key is "Response" exactly as written.
     */
    private var Response: Int? = null

    @SerializedName("Staff")
    private var Staffs: Array<Staff>? = null

    @SerializedName("Student")
    private var Students: Array<Student>? = null

    @SerializedName("Institute")
    var institute: ArrayList<Institute> = ArrayList()

    var Message: String = ""

    var ServerToken: String = ""

    fun getKids(): Array<Kids>? {
        return Kid
    }

    fun setKids(kids: Array<Kids>) {
        Kid = kids
    }

    fun getParent(): Array<Parent>? {
        return Parents
    }

    fun setParent(parents: Array<Parent>) {
        Parents = parents
    }

    fun getResponse(): Int? {
        return Response
    }

    fun setResponse(response: Int) {
        Response = response
    }

    fun getStaff(): Array<Staff>? {
        return Staffs
    }

    fun setStaff(staffs: Array<Staff>) {
        Staffs = staffs
    }

    fun getStudent(): Array<Student>? {
        return Students
    }

    fun setStudent(students: Array<Student>) {
        Students = students
    }

    /**
     * Kotlin arrays print as type and hash, not contents. Kids, Institute and ServerToken are left
     * out of this output.
     */
    override fun toString(): String {
        return "ClassPojo [Student = $Students, Staff = $Staffs, Parent = $Parents, Message = $Message, Response = $Response]"
    }

    /**
     * OtpToken defaults to null, so callers can build a plain account and password request without
     * it.
     */
    data class Request(
        @SerializedName("AccountNo") val accountNo: String?,
        @SerializedName("Password") val password: String?,
        @SerializedName("OtpToken") val otpToken: String? = null
    ) : BaseRequest()

    inner class Staff {
        var id: Int? = null
        var FirstName: String? = null
        var Role: String? = null
        var Surname: String? = null
        var LastName: String? = null
        var EmailId: String? = null
        var PhoneNo: String? = null
        var DOB: String? = null
        var ProfilePic: String? = null
        var DateOfJoining: String? = null
        var PresentAddress: String? = null
        var Pincode: String? = null
        var PermanentAddress: String? = null
        var DistrictId: String? = null
        var Gender: String? = null
        var AccountNo: String? = null
        var Password: String? = null
    }

    inner class Student {
        var id: Int? = null
        var FirstName: String? = null
        var Surname: String? = null
        var LastName: String? = null
        var EmailId: String? = null
        var PhoneNo: String? = null
        var DOB: String? = null
        var ProfilePic: String = ""
        var PresentAddress: String? = null
        var Pincode: String? = null
        var PermanentAddress: String? = null
        var DistrictId: String? = null
        var Gender: String? = null
        var AccountNo: String? = null
        var Password: String? = null
    }

    inner class Institute {
        /**
         * The misspelled "InstitueId" is the wire key itself. Correcting the spelling stops the
         * value from being read.
         */
        var InstitueId: Int = 0
        var FullName: String = ""
        var ShortName: String = ""
        var EstablishmentDate: String = ""
        var InstituteAddress: String = ""
        var StateName: String = ""
        var DistrictName: String = ""
        var UnversityFullName: String = ""
        var UnversityShortName: String = ""
        var Phone: String = ""
        var Email: String = ""
        var Website: String = ""
        var AboutInstitute: String = ""
        var BannerUrl: String = ""
        var LogoUrl: String = ""
        var RoleId: Int = 0
        var StaffRoleName: String? = null
        /**
         * These JSON keys differ from the property names. "ShowAdress" must stay spelled as the
         * server sends it.
         */
        @SerializedName("ShowSubjectTeacher")
        var showSubjectTeacher: Int? = 1
        @SerializedName("DownloadVideoTutorial")
        var showDownloadIcon: Int? = 1
        @SerializedName("ShowAdress")
        var showAddress: String? = ""
    }

    inner class Parent {
        var id: Int? = null
        var FirstName: String? = null
        var Surname: String? = null
        var LastName: String? = null
        var PhoneNo: String? = null
        var Email: String? = null
        var DOB: String? = null
        var PresentAddress: String? = null
        var PermanentAddress: String = ""
        var StateId: Int? = null
        var DistrictId: Int? = null
        var Gender: Int? = null
        var ProfilePic: String? = null
        var AccountNo: String? = null
        var Pincode: Int? = null
    }

    inner class Kids {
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
        var KidInstitue: KidsInstitute? = KidsInstitute()
    }

    /**
     * Every constructor parameter has a default, so Kotlin generates a no-argument constructor.
     * Keys absent from the JSON keep these defaults, for example "--" for Phone. An explicit JSON
     * null still overwrites them.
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
    )
}

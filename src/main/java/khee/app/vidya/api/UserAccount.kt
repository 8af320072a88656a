/*
 * Profile mapped from JSON by Gson, with "--" or empty defaults for fields the reply leaves out;
 * getAccountArray turns it into label and value pairs for display.
 */
package khee.app.vidya.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class UserAccount : Serializable
{
    @SerializedName("Id")
    var id = 0

    @SerializedName("FirstName")
    var firstName = ""
    @SerializedName("LastName")
    var lastName = ""
    @SerializedName("Surname")
    var surname = ""
    @SerializedName("AccountNo")
    var accountNo = ""
    @SerializedName("Phone")
    var phone = ""

    @SerializedName("InstituteId")
    var instituteId = 0

    @SerializedName("DOB")
    var dOB = "--"
    @SerializedName("Email")
    var email = ""
    @SerializedName("EmailId")
    var emailId = ""

    @SerializedName("PermanentAddress")
    var permanentAddress = "--"
    @SerializedName("DistrictId")
    var districtId = 0
    @SerializedName("StateID")
    var stateID = 0
    @SerializedName("DistrictName")
    var districtName = "--"
    @SerializedName("StateName")
    var stateName = "--"

    @SerializedName("ProfilePic")
    var profilePic = ""

    @SerializedName("InstituteName")
    var instituteName = "--"

    @SerializedName("Qualification")
    var qualification = "--"

    @SerializedName("Signature")
    var signature: String? = null

    // Not mapped by SerializedName, so Gson matches it by the key userAccountType; it defaults to
    // 1.
    var userAccountType : Int = 1

    @SerializedName("PermanentCity")
    var PermanentCity = "--"
    @SerializedName("PermanentState")
    var permanentState = "--"
    @SerializedName("PermanentDistrict")
    var permanentDistrict = "--"
    @SerializedName("PermanentPincode")
    var permanentPincode = "--"

    @SerializedName("CurrentAddress")
    var currentAddress = "--"
    @SerializedName("CurrentCity")
    var currentCity = "--"
    @SerializedName("CurrentState")
    var currentState = "--"
    @SerializedName("CurrentDistrict")
    var currentDistrict = "--"
    @SerializedName("CurrentPincode")
    var currentPincode = "--"

    @SerializedName("Age")
    var age = 0

    @SerializedName("Gender")
    var gender = 0
    var lineTwo = when (gender) {
        1 -> "Male"
        2 -> "Female"
        else -> "--"
    }

    var lineOne = "$firstName $lastName"

    // Pairs come out in a fixed order, with the label first. Gender 1 gives "Male", 2 gives
    // "Female" and any other value, for example 3, gives "--".
    fun getAccountArray(): ArrayList<Pair<String, String>> {
        val result = ArrayList<Pair<String, String>>()
        result.add(Pair("FirstName", this.firstName))
        result.add(Pair("LastName", this.lastName))
        result.add(Pair("Surname", this.surname))
        result.add(Pair("Gender", when (this.gender) {
            1 -> "Male"
            2 -> "Female"
            else -> "--"
        }))
        result.add(Pair("Phone", this.phone))
        result.add(Pair("DOB", this.dOB))

        // Gson may leave these null despite the declared type
        if (!this.email.isNullOrEmpty()) {
            // email takes priority over emailId. When email is empty and emailId is not, emailId
            // is shown; when both are empty, "--" is shown.
            result.add(Pair("EmailId", this.email))
        } else if (!this.emailId.isNullOrEmpty()) {
            result.add(Pair("EmailId", this.emailId))
        } else {
            result.add(Pair("EmailId", "--"))
        }

        // Each address becomes three lines: the street, then "city, district", then "state,
        // pincode". With every default in place the result is "--\n--, --\n--, --".
        result.add(Pair("Permanent Address", "$permanentAddress\n$PermanentCity, $permanentDistrict\n$permanentState, $permanentPincode"))
        result.add(Pair("Present Address", "$currentAddress\n$currentCity, $currentDistrict\n$currentState, $currentPincode"))
        // accountNo defaults to "" rather than "--", so this value can be blank.
        result.add(Pair("Account No", this.accountNo))
        result.add(Pair("Qualification", this.qualification))
        return result
    }
}

package khee.app.vidya.exams.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

// Semester and section details with the semester's date range
@Parcelize
data class SemisterSectionList(
    @SerializedName("SemisterSectionId") var semisterSectionId : Int = 0,
    @SerializedName("SemisterStartDate") var semisterStartDate  : String = "",
    @SerializedName("SemisterEndDate") var semisterEndDate   : String = "",
    @SerializedName("SemisterName") var semisterName  : String = "",
    @SerializedName("SemisterId") var semisterId  : Int = 0,
    @SerializedName("Section") var section  : String = "",
    @SerializedName("SectionId") var sectionId : Int = 0
) : Serializable, Parcelable

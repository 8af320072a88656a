/*
 * Models the reply listing semester sections, each pairing ids with display names for branch,
 * regulation, semester and section.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetSemesterSections(
        @SerializedName("SemisterSectionList") var semesterSection: ArrayList<SemesterSection> = ArrayList()

): BaseResponse() {

    /**
     * Because every parameter has a default, Kotlin gives the class a no-argument constructor, so
     * fields absent from the JSON keep 0 or an empty string.
     */
    data class SemesterSection(
            @SerializedName("InstitutionId") var institutionId: Int = 0,
            @SerializedName("SemisterSectionId") var semisterSectionId: Int = 0,
            @SerializedName("BranchFullName") var branchFullName: String = "",
            @SerializedName("BranchShortName") var branchShortName: String = "",
            @SerializedName("BranchId") var branchId: Int = 0,
            @SerializedName("RegulationName") var regulationName: String = "",
            @SerializedName("RegulationId") var regulationId: Int = 0,
            @SerializedName("SemisterName") var semisterName: String = "",
            @SerializedName("SemisterId") var semisterId: Int = 0,
            @SerializedName("Section") var section: String = "",
            @SerializedName("SectionId") var sectionId: Int = 0
    )

    data class Request (
            @SerializedName("StudentId") var studentId: Int? = 0
    ) : BaseRequest()
}

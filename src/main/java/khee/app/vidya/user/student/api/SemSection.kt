package khee.app.vidya.user.student.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so Kotlin emits a no-arg constructor; Gson uses it, and keys
 * absent from the JSON keep 0 or an empty string. All fields are Int or String, so Java
 * serialization needs nothing more.
 */
data class SemSection(
        @SerializedName("SemSecID")
        var SemSecID: Int = 0,
        @SerializedName("SectionID")
        var SectionID: String = "",
        @SerializedName("SectionName")
        var SectionName: String = "",
        @SerializedName("SemistersID")
        var SemistersID: String = "",
        @SerializedName("SemistersName")
        var SemistersName: String = "",
        @SerializedName("RegulationsID")
        var RegulationsID: String = "",
        @SerializedName("BranchFullName")
        var branchFullName: String = "",
        @SerializedName("BranchShortName")
        var branchShortName: String = "",
        @SerializedName("CourseFullName")
        var courseFullName: String = "",
        @SerializedName("CourseShortName")
        var courseShortName: String = "",
        @SerializedName("Regulation")
        var Regulation: String = "",
        @SerializedName("AliasName")
        var AliasName: String = "",
):Serializable

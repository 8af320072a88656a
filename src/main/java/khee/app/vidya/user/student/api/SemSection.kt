/*
 * Holds one semester-section record that Gson maps from JSON keys such as SemSecID and
 * SectionName, and it is Serializable so that standard Java object serialization accepts it.
 */
package khee.app.vidya.user.student.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and absent keys keep 0 or an empty string; only semSecID is numeric.
 */
data class SemSection(
        @SerializedName("SemSecID")
        var semSecID: Int = 0,
        @SerializedName("SectionID")
        var sectionID: String = "",
        @SerializedName("SectionName")
        var sectionName: String = "",
        @SerializedName("SemistersID")
        var semistersID: String = "",
        @SerializedName("SemistersName")
        var semistersName: String = "",
        @SerializedName("RegulationsID")
        var regulationsID: String = "",
        @SerializedName("BranchFullName")
        var branchFullName: String = "",
        @SerializedName("BranchShortName")
        var branchShortName: String = "",
        @SerializedName("CourseFullName")
        var courseFullName: String = "",
        @SerializedName("CourseShortName")
        var courseShortName: String = "",
        @SerializedName("Regulation")
        var regulation: String = "",
        @SerializedName("AliasName")
        var aliasName: String = "",
):Serializable

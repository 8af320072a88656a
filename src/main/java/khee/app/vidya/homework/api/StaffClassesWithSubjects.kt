/*
 * Holds one subject-and-class pairing with its branch names, elective flag, elective type and
 * chapter list, mapped from the listed JSON keys by Gson. It implements Serializable, so an
 * instance and its nested chapter list can go through Java serialization together.
 */
package khee.app.vidya.homework.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import khee.app.vidya.videoclasses.datamodel.GetStaffSubject

/**
 * Every property has a default, so Kotlin also provides a no-argument constructor. isElective is a
 * plain Int flag that defaults to 0. electiveTypeName and chapters are nullable vars, so callers
 * must null-check them, and they can be reassigned after parsing.
 */
data class StaffClassesWithSubjects(@SerializedName("SubjectName")
                                    val subjectName: String = "",
                                    @SerializedName("SubjectId")
                                    val subjectId: Int = 0,
                                    @SerializedName("ClassId")
                                    val classId: Int = 0,
                                    @SerializedName("ClassName")
                                    val className: String = "",
                                    @SerializedName("BranchFullName")
                                    val branchFullName: String = "",
                                    @SerializedName("BranchShortName")
                                    val branchShortName: String = "",
                                    @SerializedName("IsElective")
                                    val isElective: Int = 0,
                                    @SerializedName("ElectiveTypeName")
                                    var electiveTypeName: String? ="",
                                    @SerializedName("Chapters")
                                    var chapters: List<GetStaffSubject.Chapter>? = listOf()
) : Serializable {}

/*
 * Holds one institution's course, branch and regulation with its semester sections. Gson fills it
 * from JSON using the SerializedName keys, and it is passed between Android components as a
 * Parcelable. A Parcel keeps no field names, so the secondary constructor must read exactly what
 * writeToParcel writes, in the same order: eleven scalars, then the section count, then each
 * section.
 */
package khee.app.vidya.exams.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InstitutionList(
    @SerializedName("InstituteId")
    val instituteId: Int,
    @SerializedName("InstitutionName")
    val institutionName: String,
    @SerializedName("LogoImage")
    val logoImage: String,
    @SerializedName("BannerImage")
    val bannerImage: String,
    @SerializedName("CourseName")
    val courseName: String,
    @SerializedName("CourseId")
    var courseId: Int = 0,
    @SerializedName("BranchFullName")
    var branchFullName: String = "",
    @SerializedName("BranchShortName")
    var branchShortName: String = "",
    @SerializedName("BranchId")
    var branchId: Int = 0,
    @SerializedName("RegulationName")
    var regulationName: String = "",
    @SerializedName("RegulationId")
    var regulationId: Int = 0,
    @SerializedName("SemisterSectionList")
    val semisterSectionList: List<SemisterSectionList>,
) : Serializable, Parcelable {
    /**
     * Any change in read order shifts every later read. Each readString() is forced non-null with
     * !!, so a null string in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        arrayListOf<SemisterSectionList>().apply {
            // The section list is stored as a count followed by that many parcelables. A
            // two-section list reads 2, then two SemisterSectionList objects.
            val size = parcel.readInt()
            for (index in 0 until size)
                // The SemisterSectionList class loader is passed so the nested parcelable can be
                // built. A null element throws through !!.
                parcel.readParcelable<SemisterSectionList>(SemisterSectionList::class.java.classLoader)!!.apply { add(this) }
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(instituteId)
            writeString(institutionName)
            writeString(logoImage)
            writeString(bannerImage)
            writeString(courseName)
            writeInt(courseId)
            writeString(branchFullName)
            writeString(branchShortName)
            writeInt(branchId)
            writeString(regulationName)
            writeInt(regulationId)

            writeInt(semisterSectionList.size)
            for (section in semisterSectionList)
                writeParcelable(section, flags)
        }
    }

    /**
     * The platform finds the rebuilding factory through this companion named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<InstitutionList> {
        override fun createFromParcel(parcel: Parcel): InstitutionList {
            return InstitutionList(parcel)
        }

        override fun newArray(size: Int): Array<InstitutionList?> {
            return arrayOfNulls(size)
        }
    }
}

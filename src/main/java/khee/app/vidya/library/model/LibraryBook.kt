/*
 * Models one library book as Gson reads and writes it: each property is bound to a JSON key by its
 * @SerializedName, and keys missing from the JSON keep the defaults set here, since Gson builds
 * the object through the no-arg constructor. The class is Serializable, so a whole book can be
 * passed through Java serialization. The nested Request carries the name, short name, subject id
 * and remarks to send for a book, on top of whatever BaseRequest adds.
 */
package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.api.BaseRequest

class LibraryBook : Serializable {

    @SerializedName("BookId")
    var bookId: Int? = 0

    @SerializedName("FullName")
    var fullName: String? = ""

    @SerializedName("SortName")
    var shortName: String? = ""

    @SerializedName("CoverImage")
    var coverImage: String = ""

    @SerializedName("SubjectId")
    var subjectId: Int? = 0

    @SerializedName("TotatCopiesCount")
    var totatCopiesCount: Int? = 0

    @SerializedName("AvailableCopiesCount")
    var availableCopiesCount: Int? = 0

    @SerializedName("SubjectName")
    var subjectName: String? = ""

    @SerializedName("Remarks")
    var remarks: String? = ""

    @SerializedName("CreateOn")
    var createOn: String? = ""

    @SerializedName("InstituteId")
    var instituteId: Int? = 0

    @SerializedName("Name")
    var name: String? = ""

    @SerializedName("Image")
    var image: String? = ""

    @SerializedName("Subject")
    var subject: String? = ""

    @SerializedName("IssuedDate")
    var issuedDate: String? = ""

    @SerializedName("DueDate")
    var dueDate: String? = ""

    @SerializedName("InstituteBookId")
    var instituteBookId: String? = ""


    /**
     * All parameters have defaults, so Kotlin also makes a no-arg constructor and unset fields go
     * out as empty strings or 0.
     */
    class Request(
        @SerializedName("FullName")
        var fullName: String? = "",

        @SerializedName("SortName")
        var shortName: String? = "",

        @SerializedName("SubjectId")
        var subjectId: Int? = 0,

        @SerializedName("Remarks")
        var remarks: String? = ""
    ) : BaseRequest()


}

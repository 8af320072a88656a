package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A subject from GetSubjectsByName.SubjectList; the picker returns its id and name under the same
 * names that a LibraryBook carries them (SubjectId, SubjectName).
 */
class Subject : Serializable {

    @SerializedName("SubjectId")
    var id: Int = 0

    @SerializedName("SubjectName")
    var name: String = ""
}

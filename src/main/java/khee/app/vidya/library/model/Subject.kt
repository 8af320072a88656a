package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A subject from GetSubjectsByName.SubjectList; the picker returns its id and name.
 */
class Subject : Serializable {

    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("Name")
    var name: String = ""
}

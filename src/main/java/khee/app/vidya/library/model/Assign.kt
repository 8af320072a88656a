/*
 * Serializable Gson model of an assignee, holding the image, the name and the AssigneeType key,
 * which is read into assignType.
 */
package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Assign : Serializable {

    @SerializedName("Image")
    var image: String = ""

    @SerializedName("AssigneeType")
    var assignType: String = ""

    @SerializedName("Name")
    var name: String = ""
}

/*
 * Serializable Gson model of a book's image, subject and name, nested in AssignBook responses.
 */
package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BookDetails : Serializable {

    @SerializedName("Image")
    var image: String = ""

    @SerializedName("Subject")
    var subject: String = ""

    @SerializedName("Name")
    var name: String = ""
}

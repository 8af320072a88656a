/*
 * One paragraph of a news article, linked to News through newsId. It is Serializable so that lists
 * of it can be turned into bytes by the converter.
 */
package khee.app.vidya.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "paragraph_table")
class NewsParagraph : Serializable {
    @SerializedName("Id")
    @PrimaryKey
    var paragraphId = 0

    @SerializedName("NewsId")
    var newsId = 0

    @SerializedName("Header")
    var paragraphHeader = ""

    @SerializedName("Image")
    var paragraphImage = ""

    @SerializedName("Video")
    var paragraphVideo = ""

    @SerializedName("Description")
    var paragraphDescription = ""

    /**
     * Read from the lower-case isHighlighted key, and stays 0 when that key is absent.
     */
    @SerializedName("isHighlighted")
    var highlighted = 0
}

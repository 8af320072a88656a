/*
 * Room entity and Gson model for one news item: SerializedName maps the JSON keys onto fields, and
 * Room stores each field as a column.
 */
package khee.app.vidya.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "News_Table")
class News : Serializable {
    @SerializedName("Id")
    @PrimaryKey
    var newsId = 0

    @SerializedName("CategoryId")
    var categoryId = 0

    @SerializedName("InstituteId")
    var instituteId = 0

    /**
     * No SerializedName, so it is not read from any of the capitalised JSON keys and stays 0
     * unless set in code.
     */
    var newsPosition = 0

    @SerializedName("Views")
    var views = 0

    @SerializedName("Title")
    var title = ""

    @SerializedName("Subtitle")
    var subtitle = ""

    @SerializedName("Image")
    var image = ""

    @SerializedName("Website")
    var website = ""

    /**
     * Keeps 2 when the JSON lacks IsFavorite.
     */
    @SerializedName("IsFavorite")
    var favorite = 2

    @SerializedName("IntituteName")
    var intituteName = ""

    @SerializedName("UpdatedAt")
    var updatedAt = ""

    @SerializedName("CreatedAt")
    var createdAt = ""
}

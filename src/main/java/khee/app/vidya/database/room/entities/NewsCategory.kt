/*
 * Room entity and Gson model for a news category keyed by categoryId.
 */
package khee.app.vidya.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "news_category_table")
class NewsCategory(
    @SerializedName("Id")
    @PrimaryKey
    var categoryId: Int = 0,

    @SerializedName("Name")
    var name: String = "",

    @SerializedName("Image")
    var image: String = "",

    @SerializedName("NewsList")
    var newsList: ArrayList<News> = ArrayList()
) : Serializable

/*
 * Room type converters that let list-valued fields be stored in single columns: lists of
 * GetNewsList and News travel as JSON text through Gson, while paragraph lists travel as
 * Java-serialized bytes. Room chooses a converter by its parameter and return types, so each write
 * converter and its read partner must stay exact inverses or stored columns will not read back as
 * the same list. No state is shared; every call builds its own Gson or stream.
 */
package khee.app.vidya.database.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import khee.app.vidya.database.room.entities.News
import khee.app.vidya.database.room.entities.NewsParagraph
import khee.app.vidya.publicmodule.api.GetNewsList

class DataTypeConverter {

    @TypeConverter
    fun fromStringToNewsList(value: String): List<GetNewsList> {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // GetNewsList objects instead of generic maps.
        val listType = object : TypeToken<List<GetNewsList?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromNewsLisToString(list: List<GetNewsList>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromStringToNews(value: String): List<News> {
        val listType = object : TypeToken<List<News?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromNewsToString(list: List<News>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    @Throws(
        IOException::class,
        ClassNotFoundException::class
    )
    /**
     * Expects bytes produced by toParagraphByteArray; the cast holds only for columns written by
     * that converter.
     */
    fun toParagraphList(roomMembersBytes: ByteArray): ArrayList<NewsParagraph> {
        return deserialize(roomMembersBytes) as ArrayList<NewsParagraph>
    }

    @TypeConverter
    fun toParagraphByteArray(roomMembers: ArrayList<NewsParagraph>): ByteArray {
        return serialize(roomMembers)
    }

    /**
     * Any failure while writing is printed and swallowed, and the bytes buffered so far are
     * returned.
     */
    private fun serialize(obj: Any): ByteArray {
        val out = ByteArrayOutputStream()
        try {
            val os = ObjectOutputStream(out)
            os.writeObject(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return out.toByteArray()
    }

    @Throws(
        IOException::class,
        ClassNotFoundException::class
    )
    /**
     * The ObjectInputStream constructor reads the stream header first, so bytes not written by
     * ObjectOutputStream fail here with an IOException.
     */
    private fun deserialize(data: ByteArray): Any {
        val `in` = ByteArrayInputStream(data)
        val `is` = ObjectInputStream(`in`)
        return `is`.readObject()
    }
}

/*
 * Configures Gson and converts between JSON text and objects: parseJson reads through
 * getGsonInstance, while toJsonString writes with its own, separately set up Gson.
 */
package khee.app.vidya.network

import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.google.gson.LongSerializationPolicy

import java.math.BigInteger
import java.text.DateFormat

object NetworkDataParser {

    private var mGsonBuilder: GsonBuilder? = null

    fun getGsonInstance(): Gson {
        if (mGsonBuilder == null) {
            mGsonBuilder = GsonBuilder().setDateFormat(DateFormat.LONG)
                .registerTypeAdapter(
                    BigInteger::class.java,
                    JsonSerializer<BigInteger> { `val`, type, jsonSerializationContext ->
                        JsonPrimitive(
                            `val`.toString()
                        )
                    })
        }
        // Only the builder is kept; each call creates a new Gson from it, in which a BigInteger is
        // written as a JSON string, so 12 comes out as "12".
        return mGsonBuilder!!.create()
    }

    fun toJsonString(anyObj: Any?): String {
        // Longs are written as strings too, so 5L becomes "5", and characters such as < are not
        // HTML-escaped.
        return GsonBuilder()
            .setLongSerializationPolicy(LongSerializationPolicy.STRING)
            .disableHtmlEscaping()
            .create()
            .toJson(anyObj)
    }

    @Throws(JsonSyntaxException::class)
    fun <T> parseJson(json: String?, classOfT: Class<T>): T {
        try {
            return getGsonInstance().fromJson(json, classOfT)
        }catch (e: Exception){
            Log.e("NetworkDataParser", "Exception while parsing : $json \n\n$e")
            // Any parse error is logged and answered with an instance made by the no-argument
            // constructor of classOfT.
            return classOfT.newInstance()
        }
    }
}

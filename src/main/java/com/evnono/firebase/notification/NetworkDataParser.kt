/*
 * Converts objects to and from JSON with Gson. parseJson reads through a lazily built shared
 * builder that writes BigInteger values as strings. toJsonString uses its own builder that writes
 * Long values as strings and leaves HTML characters unescaped.
 */
package com.evnono.firebase.notification

import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.google.gson.LongSerializationPolicy

import java.lang.reflect.Type
import java.math.BigInteger
import java.text.DateFormat

object NetworkDataParser {

    /**
     * Set on the first getGsonInstance call and kept after that, though each call still creates a
     * new Gson from it.
     */
    private var mGsonBuilder: GsonBuilder? = null

    fun getGsonInstance(): Gson {
        if (mGsonBuilder == null) {
            mGsonBuilder = GsonBuilder().setDateFormat(DateFormat.LONG)
                .registerTypeAdapter(
                    BigInteger::class.java,
                    JsonSerializer<BigInteger> { integer: BigInteger, type: Type, context: JsonSerializationContext ->
                        this.bigIntegerToJson(integer, type, context)
                    }
                )
        }
        return mGsonBuilder!!.create()
    }

    // BigInteger values are written as JSON strings
    private fun bigIntegerToJson(integer: BigInteger, type: Type, context: JsonSerializationContext): JsonElement {
        val jsonBigInt = integer.toString()
        return JsonPrimitive(jsonBigInt)
    }

    fun toJsonString(anyObj: Any?): String {
        return GsonBuilder()
            .setLongSerializationPolicy(LongSerializationPolicy.STRING)
            .disableHtmlEscaping()
            .create()
            .toJson(anyObj)
    }

    @Throws(JsonSyntaxException::class, IllegalAccessException::class, InstantiationException::class)
    fun <T> parseJson(json: String?, classOfT: Class<T>): T {
        // Any exception, not only a syntax error, is logged with the input, and an instance made
        // by the no-argument constructor is returned. Callers get an empty object instead of an
        // exception, but a class without that constructor makes newInstance throw.
        return try {
            getGsonInstance().fromJson(json, classOfT)
        } catch (ex: java.lang.Exception) {
            Log.e("NetworkDataParser", "Exception while parsing : $json \n\n$ex")
            classOfT.newInstance()
        }
    }
}

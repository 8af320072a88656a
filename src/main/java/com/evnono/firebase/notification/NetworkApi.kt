/*
 * Builds a Retrofit client for the push service with a Gson converter and exposes a typed
 * interface for posting notification messages. Each read of apiService builds a new Retrofit and
 * OkHttp client, so keep the returned service if several sends are made.
 */
package com.evnono.firebase.notification

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

object NetworkApi {

    private const val BASE_URL = "https://fcm.googleapis.com"

    private fun getInstance(): Retrofit? {
        return Retrofit.Builder()
            // the push service: the system property vidya.fcmUrl, else BASE_URL
            .baseUrl(System.getProperty("vidya.fcmUrl", BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .build()
            )
            .build()
    }

    val apiService : NetworkOperation?
        get() = getInstance()?.create(NetworkOperation::class.java)

    /**
     * sendNotification returns an unexecuted Call, and nothing is sent until the caller runs
     * execute or enqueue. headerMap adds per-request headers next to the fixed JSON content type.
     */
    interface NetworkOperation {
        @Headers("Content-Type: application/json")
        @POST("/fcm/send")
        fun sendNotification(
            @HeaderMap headerMap: Map<String, String>,
            @Body userData: FcmMessage): Call<Any>
    }
}

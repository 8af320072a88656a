/*
 * Holds one lazily built Retrofit instance that all network calls share, and exposes the
 * NetworkOperation service built from it. getInstance builds the instance on first use with the
 * shared Gson parser and OkHttp client. getNetworkObject creates a fresh service proxy from that
 * instance on each call.
 */
package khee.app.vidya.network

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

import okhttp3.MultipartBody
import okhttp3.RequestBody

object RetrofitSingleton {

    /**
     * Stays null until the first getInstance call. Setting it back to null makes the next call
     * rebuild it.
     */
    var mRetrofit: Retrofit? = null

    /**
     * creates retrofit library singleton object.
     * @return retrofit object.
     */
    fun getInstance(): Retrofit? {
        if (null == mRetrofit) {
            // the school server: the system property vidya.baseUrl, else NetworkConfig.BASE_URL
            val baseUrl = System.getProperty("vidya.baseUrl", NetworkConfig.BASE_URL)
            mRetrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(NetworkDataParser.getGsonInstance()))
                .client(NetworkClient.getClient())
                // answers reach their listeners on the main thread, as Retrofit does on a device
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
        }
        return mRetrofit
    }

    /**
     * create Retrofit call object.
     */
    fun getNetworkObject(): NetworkOperation? = getInstance()?.create(NetworkOperation::class.java)

    /**
     * Both calls return Call<Any>, so Gson yields generic maps and lists, which callers such as
     * UploadHandler turn back into JSON.
     */
    interface NetworkOperation {

        // apiUrl is resolved against the base url. A path starting with '/', such as
        // "/api/studentAPI", replaces any path the base url has.
        @FormUrlEncoded
        @POST
        fun getNetworkCall(
            @HeaderMap headerMap: Map<String, String>, @Url apiUrl: String,
            @Field("key") key: String, @Field("value") value: String
        ): Call<Any>

        // The file part carries its own form-data name, so this bare @Part needs none.
        @Multipart
        @POST("/api/fileUploadAPI")
        fun uploadFile(
            @HeaderMap headerMap: Map<String, String>, @Part("key") key: RequestBody,
            @Part("value") value: RequestBody, @Part uploadFile: MultipartBody.Part
        ): Call<Any>
    }
}

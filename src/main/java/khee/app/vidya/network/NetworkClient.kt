package khee.app.vidya.network

import okhttp3.OkHttpClient

import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/**
 * Builds the one OkHttp client of the app and the Authentication header sent with every request.
 */
object NetworkClient {

    private var mClient: OkHttpClient? = null

    fun getClient(): OkHttpClient {
        if (mClient == null) {
            mClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        }
        return mClient!!
    }

    /**
     * The request's check value: SHA-256 (hex) of the request time and the encoded value, which the
     * server computes again. It holds no secret, so it shows a garbled body, not a changed and
     * re-hashed one.
     */
    fun getAuthenticationString(time: Long, value: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest("$time|$value".toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}

/*
 * Request body for the push notification endpoint that also serves as its own default result
 * handler. send stores the type and topic, plus the data converted to JSON text, then posts this
 * object, including the session fields inherited from BaseRequest. The short overload passes
 * itself as the listener, and its onTaskCompleted parses the reply as BaseResponse and only logs
 * the code and message.
 */
package khee.app.vidya.api

import android.content.Context
import android.content.Intent

import com.google.gson.annotations.SerializedName

import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.DLog

class PushNotification : BaseRequest(), NewTaskCompleteListener {

    @SerializedName("PnType")
    var pnType : Int = 0
    @SerializedName("PnTopicName")
    var pnTopicName : String = ""
    @SerializedName("PnData")
    var pnData : String = ""

    fun send(context: Context, type: Int, topic: String, data: Any) {
        send(context, type, topic, data, this)
    }

    /**
     * Overwrites this object's fields on every call, so the body sent is the state at the time of
     * the last call.
     */
    fun send(context: Context, type: Int, topic: String, data: Any, listener : NewTaskCompleteListener) {

        this.pnType = type
        this.pnTopicName = topic
        // The payload travels as a JSON string inside PnData rather than as a nested object.
        this.pnData  = NetworkDataParser.toJsonString(data)
        val request = NetworkOperationService.getNetworkHandler(context, apiUrl = "/api/pushnotificationAPI", apiKey = NetworkConfig.SEND_MESSAGE, apiValue = this)
        request.execute(listener)
    }


    override fun onTaskCompleted(
        arg0: Intent,
        argApi: String?,
        argReqType: Int,
        jsonResponse: String?,
        status: Int
    ) {
        val responseObject = NetworkDataParser.parseJson(jsonResponse, BaseResponse::class.java)
        DLog.i("PushNotification", "Response : ${responseObject.response} - ${responseObject.message}")
    }
}

/*
 * Runs one API request described by an Intent and routes the result. execute stores the listener,
 * then doNetworkOperation reads the extras, builds the headers and enqueues the Retrofit call. The
 * reply, turned back into JSON or left as null, is passed to sendBroadcastToUI. That method hands
 * it to DataHandler, parses it as a BaseResponse, and either broadcasts an authentication error or
 * delivers the result to the stored listener, falling back to a local broadcast when no listener
 * is set. Each instance is bound to one Intent, and every call to execute starts a new request.
 */
package khee.app.vidya.network

import android.content.Intent
import android.util.Base64

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson

import khee.app.vidya.AppConfig
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.database.room.DataHandler
import khee.app.vidya.network.NetworkConfig.ACTION_AUTHENTICATION_ERROR
import khee.app.vidya.network.NetworkConfig.ACTION_NETWORK_OPERATION_COMPLETE
import khee.app.vidya.network.NetworkConfig.API_KEY
import khee.app.vidya.network.NetworkConfig.API_TIME
import khee.app.vidya.network.NetworkConfig.API_URL
import khee.app.vidya.network.NetworkConfig.API_VALUE
import khee.app.vidya.network.NetworkConfig.HEADER_AUTHENTICATION
import khee.app.vidya.network.NetworkConfig.HEADER_SERVER_TOKEN
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.DLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkHandler(private val mIntent: Intent) {

    private val TAG : String = "NetworkHandler"
    private var onTaskCompleteListener: TaskCompleteListener? = null
    private var onNewTaskCompleteListener : NewTaskCompleteListener? = null

    /**
     * An object implementing both interfaces fills both fields, and sendBroadcastToUI then calls
     * only the NewTaskCompleteListener; null or any other type leaves both fields empty, so the
     * result goes out as a local broadcast.
     */
    fun execute(listener: Any? = null) {
        if(listener is TaskCompleteListener){
            onTaskCompleteListener = listener
        }
        if(listener is NewTaskCompleteListener){
            onNewTaskCompleteListener = listener
        }
        doNetworkOperation()
    }

    private fun doNetworkOperation() {
        try {
            val apiUrl  = mIntent.getStringExtra(API_URL)
            val apiKey  = mIntent.getIntExtra(API_KEY, -1)
            val key     = Base64.encodeToString(apiKey.toString().toByteArray(), Base64.DEFAULT)
            // The cast throws when API_VALUE is missing; the catch below swallows the exception,
            // so neither a listener nor a broadcast hears about this request.
            val value   = mIntent.getStringExtra(API_VALUE) as String
            val time    = mIntent.getLongExtra(API_TIME, 0)
            // append headers
            val header = HashMap<String, String>()
            header[HEADER_SERVER_TOKEN]      =  if (LocalSession.getServerToken().isEmpty()) 2.toString() else 1.toString()
            header[HEADER_AUTHENTICATION]    =  NetworkClient.getAuthenticationString(time,value)

            // If getNetworkObject() yields null, call is null, the ?. below skips enqueue, and
            // again nobody is notified.
            val call = RetrofitSingleton.getNetworkObject()?.getNetworkCall(
                header,
                apiUrl,
                key,
                value
            )
            DLog.d(TAG, " =========>  doNetworkOperation():: " + "\n Request : "
                    + "\n BASE = " + NetworkConfig.BASE_URL
                    + "\n DeviceId = " + AppConfig.deviceId
                    + "\n Delay = " + (System.currentTimeMillis() - time)
                    + "\n Headers = " + header.keys
                    + "\n Key =  " + key + " [" + apiKey + "]"
                    + "\n UserAgent = " + "Android" + "|" + AppConfig.deviceId
                    + "\n Value = "+value)
            call?.enqueue(object:Callback<Any>{
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // sentRequestAtMillis is the local clock time at which OkHttp sent the
                    // request, so timeDelay is the round trip as seen on the device.
                    val serverTime = response.raw().sentRequestAtMillis
                    val timeDelay = System.currentTimeMillis() - serverTime
                    var jsonResponse :String? = null
                    // Retrofit leaves body() null for non-2xx replies, so those reach the UI as a
                    // null response, with only the code and message logged.
                    if(response.body()!=null){
                        try {
                            jsonResponse  = Gson().toJson(response.body())
                            DLog.d(TAG, "doNetworkOperation():: onResponse() ["+timeDelay+"], jsonResponse : "+jsonResponse)
                        }catch (e : Exception){
                            DLog.d(TAG, "doNetworkOperation():: Raw Response() ["+timeDelay+"], ["+response.body()+"]")
                            DLog.e(TAG, e.message)
                        }
                    }else{
                        DLog.e(TAG, "doNetworkOperation():: Error code : "+response.code()+", message : "+response.message())
                    }
                    // Reached for every HTTP reply, so each enqueued call reports exactly once,
                    // through either onResponse or onFailure.
                    sendBroadcastToUI(apiKey, apiUrl , jsonResponse)
                }
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    DLog.e(TAG, "onFailure() : "+t.message)
                    sendBroadcastToUI(apiKey, apiUrl , null)
                }
            })
        }catch (e: Exception){
            e.stackTrace
        }
    }

    private fun sendBroadcastToUI(apiKey: Int, apiUrl: String?, responseString: String?) {
        if(responseString == null) {
            DataHandler.saveData().execute(apiUrl, apiKey, responseString)
        }else{
            DataHandler.saveData().execute(apiUrl, apiKey, responseString)
        }
        val intent = Intent(ACTION_NETWORK_OPERATION_COMPLETE)
        intent.putExtra(API_URL, apiUrl)
        intent.putExtra(API_KEY, apiKey)
        intent.putExtra(API_VALUE,responseString)

        // Gson returns null for a null string, so a failed call gives a null baseResponse and the
        // code 5 test is false; malformed JSON instead yields a fresh BaseResponse from parseJson.
        val baseResponse: BaseResponse? = NetworkDataParser.parseJson(responseString, BaseResponse::class.java)

        // if authentication failed, broadcast the error instead of updating the UI
        if(baseResponse?.response == 5) {
            // On code 5 only this error broadcast goes out; the result Intent reaches neither a
            // listener nor any receiver.
            val errorIntent = Intent(ACTION_AUTHENTICATION_ERROR)
            errorIntent.putExtra("ErrorMessage", baseResponse.message)
            LocalBroadcastManager.getInstance(AppConfig.instance).sendBroadcast(errorIntent)
        }else {
            // When parsing gave null, an empty BaseResponse supplies the default response value
            // passed to the new listener.
            val response = if (baseResponse != null) baseResponse else BaseResponse()
            if (onNewTaskCompleteListener != null) {
                // send response code to onNewTaskCompleteListener, and let UI handle IT
                onNewTaskCompleteListener?.onTaskCompleted(intent,apiUrl,apiKey,responseString, response.response)
            } else if (onTaskCompleteListener != null) {
                onTaskCompleteListener?.onTaskCompleted(intent,apiUrl,apiKey,responseString)
            } else {
                // no listener given, so notify receivers through a local broadcast
                LocalBroadcastManager.getInstance(AppConfig.instance).sendBroadcast(intent)
            }
        }
    }
}

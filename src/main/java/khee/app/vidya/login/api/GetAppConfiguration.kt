/*
 * Gson models for the app configuration call. The response holds an array of AppConfig entries
 * with Android Version and IsFourceUpdate strings, a list of features that each have a name and an
 * Enable code, a server token and a numeric device ID. A Request reads
 * FirebaseInstanceIDService.registerToken() and the AppSecurity device name, API level and local
 * IP once, when it is constructed, so it carries the values of that moment.
 */
package khee.app.vidya.login.api

import com.lorsavan.crypto.AppSecurity
import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.firebase.FirebaseInstanceIDService

class GetAppConfiguration : BaseResponse() {

    // Filled by Gson through reflection
    @SerializedName("AppConfig")
    private var appConfigs: Array<AppConfig?>? = null

    @SerializedName("Features")
    var features:List<Feature> = emptyList()

    @SerializedName("ServerToken")
    var serverToken:String = ""

    @SerializedName("DeviceId")
    var deviceId:Int = 0

    inner class AppConfig {
        var Android: Android? = null
        override fun toString(): String {
            return "ClassPojo [Android = $Android]"
        }
    }


    inner class Feature{

        @SerializedName("FeatureName")
        var name:String = ""

        @SerializedName("Enable")
        var enable:Int = 2
    }


    inner class Android {
        var Version: String? = null
        var IsFourceUpdate: String? = null
        override fun toString(): String {
            return "ClassPojo [IsFourceUpdate = $IsFourceUpdate, Version = $Version]"
        }
    }


    /**
     * Every property has an initializer, so a bare Request() is complete without any setters.
     */
    class Request : BaseRequest() {

        var AppVersion: String? = "2.0.30"

        var DeviceType: Int = 1


        @SerializedName("FcmKey") var fcmKey: String? = FirebaseInstanceIDService.registerToken()

        var DeviceName: String = AppSecurity.getDeviceName()

        var OsVersion: String = AppSecurity.getAndroidApi()

        var IpAddress: String = AppSecurity.getLocalIpAddress()
    }

}

package com.lorsavan.crypto

import android.os.Build
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Device checks and device facts sent with the configuration and problem-report requests.
 */
object AppSecurity {

    private val SU_PATHS = arrayOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/su/bin/su"
    )

    /**
     * A build signed with test keys, or an su binary in one of the usual places, counts as rooted.
     */
    fun isRootedDevice(): Boolean {
        val tags = Build.TAGS
        if (tags != null && tags.contains("test-keys")) return true
        return SU_PATHS.any { File(it).exists() }
    }

    /**
     * True when the system HTTP or HTTPS proxy properties name a host, as set by a Wi-Fi or global
     * proxy.
     */
    fun isProxyEnabled(): Boolean {
        val host = System.getProperty("http.proxyHost") ?: System.getProperty("https.proxyHost")
        val port = System.getProperty("http.proxyPort") ?: System.getProperty("https.proxyPort")
        return !host.isNullOrEmpty() && (port?.toIntOrNull() ?: -1) != -1
    }

    /** The API level, e.g. "29". */
    fun getAndroidApi(): String = Build.VERSION.SDK_INT.toString()

    /**
     * Manufacturer and model, e.g. "Samsung SM-A105F"; the manufacturer is not repeated when the
     * model already starts with it.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        val name = if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
        return name.trim().replaceFirstChar { it.uppercase() }
    }

    /**
     * First IPv4 address of an interface that is up and not loopback; "" when there is none.
     */
    fun getLocalIpAddress(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
            for (networkInterface in interfaces) {
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses) {
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.hostAddress ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}

/*
 * Shared constants and small helpers. Two overloads print an error between fixed start and end
 * banner lines on standard output. Two wrappers check and request the fine location permission
 * through the AndroidX compat classes.
 */
package com.evnono.firebase

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object C {
    const val MOBILE_NUMBER = "MobileNumber"
    const val COUNTRY_CODE_INDIA = "+49"

    const val ENABLE_READ_STATUS = false

    fun printError(e: Exception?) {
        System.out.println("----------------------------------ERROR START----------------------------------")
        // A null exception prints only the two banner lines.
        e?.printStackTrace()
        System.out.println("----------------------------------ERROR END------------------------------------")
    }

    fun printError(e: String?) {
        val errorMsg = "----------------------------------ERROR START----------------------------------\n" +
                "$e\n" +
                "----------------------------------ERROR END------------------------------------"
        System.out.println(errorMsg)
    }

    fun isLocationPermissionGranted(context: Context): Boolean {
        // The check uses the application context, so any Context can be passed. It returns true
        // only when the permission is granted.
        return ContextCompat.checkSelfPermission(
            context.applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The user's answer arrives later, in the activity's permission-result callback, carrying this
     * same requestCode.
     */
    fun requestLocationPermissions(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            requestCode
        )
    }
}

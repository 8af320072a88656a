// Stand-in for com.an.biometric (anitaa1990's Biometric-Auth library, not served here): the fingerprint
// sensor is a device part this host does not have. This device reports a sensor, and its prompt is a
// plain dialog where the user touches the sensor (success) or takes the negative button (cancelled),
// as the barcode preview lets the user type the code (not the real library; only the members this app calls).
package com.an.biometric

import android.app.AlertDialog
import android.content.Context
import android.os.Build

class BiometricManager private constructor(private val builder: BiometricBuilder) {

    fun authenticate(callback: BiometricCallback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onSdkVersionNotSupported()
            return
        }
        AlertDialog.Builder(builder.context)
            .setTitle(builder.title)
            .setMessage(listOf(builder.subtitle, builder.description).filter { it.isNotEmpty() }.joinToString("\n"))
            .setPositiveButton(TOUCH_SENSOR) { _, _ -> callback.onAuthenticationSuccessful() }
            .setNegativeButton(builder.negativeButtonText) { _, _ -> callback.onAuthenticationCancelled() }
            .setCancelable(false)
            .show()
    }

    class BiometricBuilder(internal val context: Context) {
        internal var title = ""
        internal var subtitle = ""
        internal var description = ""
        internal var negativeButtonText = ""

        fun setTitle(title: String): BiometricBuilder = apply { this.title = title }

        fun setSubtitle(subtitle: String): BiometricBuilder = apply { this.subtitle = subtitle }

        fun setDescription(description: String): BiometricBuilder = apply { this.description = description }

        fun setNegativeButtonText(negativeButtonText: String): BiometricBuilder = apply { this.negativeButtonText = negativeButtonText }

        fun build(): BiometricManager = BiometricManager(this)
    }

    companion object {
        /** The prompt's button that stands for a finger on the sensor. */
        const val TOUCH_SENSOR = "Touch sensor"
    }
}

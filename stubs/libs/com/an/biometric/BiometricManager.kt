// Stand-in for com.an.biometric (anitaa1990's Biometric-Auth library, not served here): the fingerprint
// sensor is a device part this host does not have, so authenticate reports it unsupported, or
// unavailable when the device says it has one (not the real library; only the members this app calls).
package com.an.biometric

import android.content.Context
import android.content.pm.PackageManager

class BiometricManager private constructor(private val context: Context) {

    fun authenticate(callback: BiometricCallback) {
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            // A sensor is declared, but no finger can be read through this stand-in.
            callback.onBiometricAuthenticationNotAvailable()
        } else {
            callback.onBiometricAuthenticationNotSupported()
        }
    }

    /** The texts are those of the prompt, which is never shown here. */
    class BiometricBuilder(private val context: Context) {
        fun setTitle(title: String): BiometricBuilder = this

        fun setSubtitle(subtitle: String): BiometricBuilder = this

        fun setDescription(description: String): BiometricBuilder = this

        fun setNegativeButtonText(negativeButtonText: String): BiometricBuilder = this

        fun build(): BiometricManager = BiometricManager(context)
    }
}

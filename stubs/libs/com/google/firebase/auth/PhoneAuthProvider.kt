// Stand-in for Firebase Authentication's phone provider (com.google.firebase:firebase-auth, not served
// here): no SMS can be sent without the sign-in service, so verification reports failure (not the real
// library; only the members this app calls).
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseException
import java.util.concurrent.TimeUnit

class PhoneAuthProvider private constructor() {

    /** Reports onVerificationFailed afterwards on the main thread; no code is ever sent. */
    fun verifyPhoneNumber(
        phoneNumber: String,
        timeout: Long,
        unit: TimeUnit,
        activity: Activity,
        callbacks: OnVerificationStateChangedCallbacks
    ) {
        Handler(Looper.getMainLooper()).post {
            callbacks.onVerificationFailed(
                FirebaseException("Phone verification of $phoneNumber is not available: no Firebase Authentication service")
            )
        }
    }

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        abstract fun onCodeSent(verificationId: String, token: ForceResendingToken)
    }

    class ForceResendingToken private constructor()

    companion object {
        private val provider by lazy { PhoneAuthProvider() }

        @JvmStatic
        fun getInstance(): PhoneAuthProvider = provider

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential = PhoneAuthCredential(verificationId, smsCode)
    }
}

class PhoneAuthCredential internal constructor(private val verificationId: String, private val smsCode: String)

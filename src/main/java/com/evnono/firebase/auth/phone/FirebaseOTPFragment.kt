/*
 * Verifies the number passed in the "MobileNumber" argument with Firebase phone authentication and
 * signs the user in. Opening the view sends the code. Sign-in then starts either from
 * onVerificationCompleted, when Firebase verifies on its own, or from verifyOTP after the user
 * types a code, and both paths go through signInWithPhoneAuthCredential. verificationId is the
 * state shared by the two steps: onCodeSent stores it and verifyOTP needs it.
 */
package com.evnono.firebase.auth.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.lorsavan.utlis.setErrorText
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.evnono.firebase.R
import java.util.concurrent.TimeUnit

class FirebaseOTPFragment : Fragment(), View.OnClickListener {


    /**
     * Assigned in onViewCreated before sendOTP, because a verification callback may sign in
     * through it as soon as the request is made.
     */
    private lateinit var auth: FirebaseAuth
    private var mobileNumber: String? = null
    private lateinit var navControler: NavController


    //Used for auto verification of the OTP
    private val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                // Called when Firebase verifies without a typed code, so the OTP field is
                // bypassed.
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    //System  auto-retrieval or instant verification.
                    signInWithPhoneAuthCredential(credential)
                }

                override fun onVerificationFailed(e: FirebaseException) {

                    var tvMobileNumberText = requireView().findViewById<TextView>(R.id.tvMobileNumberText)
                    tvMobileNumberText.setErrorText(e.message)

                }

                // Re-enables the input that sendOTP locked; the resend token is not kept.
                override fun onCodeSent(
                        vrfId: String,
                        forceResendingToken: PhoneAuthProvider.ForceResendingToken
                ) {
                    // Save verification ID so we can use it later
                    enableViews(true)
                    requireView().findViewById<TextView>(R.id.tvMobileNumberText).setText("The OTP sent to your mobile number " + mobileNumber)
                    verificationId = vrfId
                }
            }
    /**
     * Null until onCodeSent runs; verifyOTP treats null or empty as an invalid code.
     */
    private var verificationId: String? = null


    override fun onCreateView(
            inf: LayoutInflater,
            vg: ViewGroup?,
            sis: Bundle?
    ): View? {
        return inf.inflate(R.layout.fb_fragment_otp, vg, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navControler = Navigation.findNavController(view)
        requireView().findViewById<Button>(R.id.btnEnterOtp).setOnClickListener(this)
        auth = FirebaseAuth.getInstance()
        // The key must match the one MobileNumberFragment puts; the number arrives without a
        // country code.
        mobileNumber = arguments?.getString("MobileNumber")
        // The prefix is joined as plain text, for example "12345" becomes "+4912345".
        sendOTP("+49", mobileNumber)

    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnEnterOtp -> {
                val otp = requireView().findViewById<EditText>(R.id.etOTPField).text.toString()
                verifyOTP(otp)
            }
        }
    }

    /**
     * Locks input first. With a stored verificationId and a 6-character code it hands off to
     * sign-in and returns, leaving input locked until the sign-in result arrives; otherwise it
     * unlocks and reports "Invalid OTP".
     */
    private fun verifyOTP(otp: String) {
        requireView().findViewById<TextView>(R.id.tvMobileNumberText).setText("Verifying OTP..")
        enableViews(false)
        if (verificationId != null && verificationId!!.isNotEmpty()) {
            // Only the length is checked here; whether the code is right is decided by the
            // sign-in.
            if (otp.length == 6) {
                val credential: PhoneAuthCredential = PhoneAuthProvider.getCredential(verificationId!!, otp)
                signInWithPhoneAuthCredential(credential)
                return
            }
        }
        enableViews(true)
        requireView().findViewById<TextView>(R.id.tvMobileNumberText).setErrorText("Invalid OTP")

    }

    private fun sendOTP(countryCode: String, mobileNumber: String?) {
        requireView().findViewById<TextView>(R.id.tvMobileNumberText).setText("Sending OTP..")
        enableViews(false)

        //First we have send the otp to user;
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                countryCode + mobileNumber, // Phone number to verify
                60, // Timeout duration
                TimeUnit.SECONDS, // Unit of timeout
                requireActivity(), // Activity (for callback binding)
                callbacks
        ) // OnVerificationStateChangedCallbacks

    }

    //Once the otp is correct we have to call this method
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        // The listener is tied to the activity, so the Task API drops it when the activity stops.
        // On failure, input is unlocked and the same "Invalid OTP" text as the local check is
        // shown.
        auth.signInWithCredential(credential)
                .addOnCompleteListener(requireActivity()) { task ->
                    if (task.isSuccessful) {
                        //Let's take user to Success Fragment
                        navControler.navigate(R.id.action_OTPFragment_to_sucessFragment)

                    } else {
                        enableViews(true)
                        requireView().findViewById<TextView>(R.id.tvMobileNumberText).setErrorText("Invalid OTP")
                    }
                }
    }


    /**
     * Enable disable views to prevent input conflicts.
     */
    private fun enableViews(enable: Boolean) {
        // ?.let skips a view that is missing from the layout.
        requireView().findViewById<Button>(R.id.btnEnterOtp)?.let { it.isEnabled = enable }
        requireView().findViewById<EditText>(R.id.etOTPField)?.let { it.isEnabled = enable }
    }
}

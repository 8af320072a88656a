/*
 * First step of entering a number. On click, the EditText is checked with isValidPhoneNumber, and
 * only a passing number is sent on, as typed, to the OTP screen under the "MobileNumber" key. A
 * failing check leaves the user on this screen, with no navigation from this code.
 */
package com.evnono.firebase.auth.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.lorsavan.utlis.isValidPhoneNumber
import com.evnono.firebase.R

class MobileNumberFragment : Fragment(), View.OnClickListener {


    /**
     * Set in onViewCreated before the click listener is attached, so onClick can rely on it.
     */
    lateinit var navControler: NavController
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fb_fragment_mobile_number, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navControler = Navigation.findNavController(view)

        requireView().findViewById<Button>(R.id.btnRequestOtp).setOnClickListener(this)

    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnRequestOtp -> {
                if(requireView().findViewById<EditText>(R.id.etMobileNumber).isValidPhoneNumber()) {
                    val bundle = Bundle()
                    // The key must match the one FirebaseOTPFragment reads; no country code is
                    // added here.
                    bundle.putString(
                            "MobileNumber",
                            requireView().findViewById<EditText>(R.id.etMobileNumber).text.toString()
                    )
                    navControler.navigate(R.id.action_mobileNumberFragment_to_OTPFragment, bundle)
                }
            }
        }
    }
}

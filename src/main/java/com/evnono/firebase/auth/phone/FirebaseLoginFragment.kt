/*
 * Shows the first screen of the phone login flow, where the login and register buttons both lead
 * to the mobile number step through the navigation graph. The NavController is found from the root
 * view in onViewCreated and kept in navControler, which onClick needs. The view model is fetched
 * later, in onActivityCreated, scoped to this fragment.
 */
package com.evnono.firebase.auth.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.evnono.firebase.R

class FirebaseLoginFragment : Fragment(), View.OnClickListener {


    private var viewModel: FirebaseLoginViewModel? = null
    /**
     * lateinit: set in onViewCreated before any click listener exists, so onClick never reads it
     * uninitialized.
     */
    lateinit var navControler: NavController

    //This fragment is used for showing user Login details
    companion object {
        fun newInstance() = FirebaseLoginFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fb_fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navControler = Navigation.findNavController(view)
        //Login button clicked
        requireView().findViewById<Button>(R.id.btnLogin).setOnClickListener(this)
        //Register Button clicked
        requireView().findViewById<Button>(R.id.btnRegister).setOnClickListener(this)


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(FirebaseLoginViewModel::class.java)
    }

    override fun onClick(v: View?) {

        when (v!!.id) {
            // Both login and register continue with the mobile number step
            R.id.btnLogin, R.id.btnRegister -> {
                navControler.navigate(R.id.action_loginFragment_to_mobileNumberFragment)

            }
        }
    }

}

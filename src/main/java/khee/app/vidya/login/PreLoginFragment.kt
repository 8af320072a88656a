/*
 * Shows the user-type choice screen. Each of the three buttons stores a numeric login type in
 * LocalSession and then swaps LoginFragment into the same container. This screen stays on the back
 * stack, so Back returns to the choice. The title and version text are set in code, and a text
 * link opens a web page through an ACTION_VIEW intent.
 */
package khee.app.vidya.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import khee.app.vidya.R
import khee.app.vidya.BaseFragment
import khee.app.vidya.session.LocalSession

class PreLoginFragment : BaseFragment(),View.OnClickListener {

    private val TAG: String = "PreLoginFragment"
    private var mContext: Context? = null
    private var mActivity: AppCompatActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pre_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).text = "Select User"
        view.findViewById<Button>(R.id.btnStudent).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnStaff).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnParent).setOnClickListener(this)
        // The cast on the next line throws if the host is not an AppCompatActivity.
        // openLoginFragment relies on mActivity for its fragment manager.
        mContext = activity
        mActivity = activity as AppCompatActivity

        view.findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/2019/07/privacy-policy.html")))
        }

        view.findViewById<TextView>(R.id.tvAppVersion).text = "Northwind Software Co. \nVersion 2.0.30"
    }

    override fun onClick(view: View?) {
        // Student is 1, staff is 2 and parent is 3, which are the same numbers
        // SplashScreenFragment uses to pick a dashboard. The navigation below runs after any of
        // the three buttons.
        when (view?.id) {
            R.id.btnStudent -> LocalSession.saveLoginType(1)

            R.id.btnStaff -> LocalSession.saveLoginType(2)

            R.id.btnParent -> LocalSession.saveLoginType(3)
        }
        openLoginFragment()
    }

    private fun openLoginFragment() {
        val fragment = LoginFragment()
        // addToBackStack(null) lets Back pop LoginFragment and show this screen again. If
        // mActivity is null, the safe-call chain does nothing.
        mActivity?.supportFragmentManager?.beginTransaction()?.replace(R.id.flContainer, fragment, "")?.addToBackStack(null)?.commit()
    }
}

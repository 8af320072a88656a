/*
 * Shows the help screen with options to register, reset a forgotten password or report a problem.
 * Register and forgot password both open AccountVerificationFragment in the shared flContainer,
 * passing the clicked item's tag as its title. Report starts ReportProblemActivity instead. The
 * activity and context are captured in onAttach so the click handlers can use them.
 */
package khee.app.vidya.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import khee.app.vidya.R
import com.lorsavan.view.ListItem
import khee.app.vidya.BaseFragment
import khee.app.vidya.settings.ReportProblemActivity

class HelpFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mActivity: AppCompatActivity
    private lateinit var mContext: Context

    /**
     * Sets the lateinit fields before the view is created, so the click handlers only run after
     * they are initialised.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = activity as AppCompatActivity
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.customItemRegister, R.id.customItemForgotPwd -> {
                // The item's tag must hold a String, or the cast throws. That string becomes the
                // verification screen's title.
                doAccountVerification(view.tag as String)
            }

            R.id.customItemReport -> {
                startActivity(Intent(mContext, ReportProblemActivity::class.java))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).text = "Help"
        requireView().findViewById<ListItem>(R.id.customItemRegister)
            .setOnClickListener(this)
        requireView().findViewById<ListItem>(R.id.customItemForgotPwd)
            .setOnClickListener(this)
        requireView().findViewById<ListItem>(R.id.customItemReport).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvAppVersion).text =
            "Acme Solutions Inc \nVersion 2.0.30"
    }

    private fun doAccountVerification(verificationType: String) {
        val fragment: Fragment =
            AccountVerificationFragment.newInstance(verificationType)
        // Adding to the back stack lets Back return to this help screen.
        mActivity.supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment, "").addToBackStack(null).commit()
    }
}

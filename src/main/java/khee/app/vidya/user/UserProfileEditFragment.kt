/*
 * Shows an editable form for a user's first name, phone, email and present address, and sends the
 * edited values to the parent API. setUserAccount fills the four fields and records the account
 * id. The Save button builds an EditParentDetails body from the current field text plus that id,
 * and runs it through the network handler with this fragment as listener. onTaskCompleted then
 * either opens the parent dashboard or shows a message. setUserAccount reads the view through
 * requireView, so it may be called only while the fragment's view exists.
 */
package khee.app.vidya.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import khee.app.vidya.BaseFragment
import khee.app.vidya.R
import khee.app.vidya.api.UserAccount
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.user.parent.ParentDashboardActivity
import khee.app.vidya.user.parent.api.EditParentDetails

class UserProfileEditFragment : BaseFragment(), NewTaskCompleteListener {
    private var mContext: Context? = null
    var mUserAccount = UserAccount()
    /**
     * Stays 0 until setUserAccount runs, so pressing Save before that sends parentId 0.
     */
    var userAccountId: Int = 0
    private var editParents: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity as Context?
    }

    fun setUserAccount(userAccount: UserAccount) {
        mUserAccount = userAccount
        // requireView throws if this is called before onCreateView has returned a view or after
        // the view is destroyed.
        requireView().findViewById<EditText>(R.id.etFirstName)?.setText(mUserAccount.firstName)
        requireView().findViewById<EditText>(R.id.etPhone)?.setText(mUserAccount.phone)
        requireView().findViewById<EditText>(R.id.etEmail)?.setText(mUserAccount.email)
        requireView().findViewById<EditText>(R.id.etPresentAddress)?.setText(mUserAccount.currentAddress)
        userAccountId = mUserAccount.id
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_edit_details, container, false)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        editParents = rootView.findViewById(R.id.labelEditParents)
        // The Save button is the only path that starts a network request from this screen.
        requireView().findViewById<Button>(R.id.btnSave)?.setOnClickListener {
            editParentDetails()
        }
    }

    private fun editParentDetails() {
        val body = EditParentDetails()
        body.parentId = userAccountId
        // If the field were missing, text would be null and toString would put the literal "null"
        // into the body.
        body.firstName = requireView().findViewById<EditText>(R.id.etFirstName)?.text.toString()
        body.phone = requireView().findViewById<EditText>(R.id.etPhone)?.text.toString()
        body.email = requireView().findViewById<EditText>(R.id.etEmail)?.text.toString()
        body.presentAddress =
            requireView().findViewById<EditText>(R.id.etPresentAddress)?.text.toString()

        // mContext is set in onCreate, so it is non-null once the fragment has been created; the
        // !! throws otherwise.
        val apiResult = NetworkOperationService.getNetworkHandler(
            mContext!!,
            "/api/parentAPI",
            NetworkConfig.EDIT_PARENT_DETAILS,
            body
        )
        // The reply comes back through onTaskCompleted on this same fragment.
        apiResult.execute(this)
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Status 1 shows the reply and opens the dashboard. Any other status leaves the screen as
        // it is and shows a message.
        if (status == 1) {
            Toast.makeText(mContext, response, Toast.LENGTH_LONG).show()
            // No intent flags or finish() are used, so this screen stays beneath the dashboard in
            // the back stack.
            mContext?.startActivity(Intent(mContext, ParentDashboardActivity::class.java))
        } else {
            Toast.makeText(
                mContext,
                if (response.isNullOrBlank()) "Could not save changes" else response,
                Toast.LENGTH_LONG
            ).show()
        }
    }

}

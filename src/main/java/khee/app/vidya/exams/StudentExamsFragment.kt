/*
 * Shows the exam details for one semester section as a full-screen dialog. newInstance packs the
 * exam type and the section data into the arguments, and onCreate reads them back. onViewCreated
 * sets up the list and sends a GET_EXAM_DETAILS request to "/api/examsAPI". The callback then
 * fills the adapter or shows the "No result found" alert. Which student id the request carries
 * depends on the login type held in LocalSession.
 */
package khee.app.vidya.exams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.hide
import com.lorsavan.utlis.show

import khee.app.vidya.R
import khee.app.vidya.exams.api.GetExamDetails
import khee.app.vidya.fees.api.SubHeadingInstituteData
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class StudentExamsFragment : DialogFragment() {
    /**
     * Read from the arguments in onCreate. Null when the fragment was built without arguments, and
     * then sent as null in the request.
     */
    private var mExamType: String? = null
    private var subheadingdata: SubHeadingInstituteData? = null
    /**
     * Set in onAttach, which runs before onCreate and onViewCreated, so the later `mContext!!`
     * uses find it filled.
     */
    private var mContext: Context? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog window exists by onStart, so resizing it here makes the dialog fill the
        // screen instead of wrapping its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The exam type was stored with putSerializable, but a String comes back through
            // getString unchanged.
            mExamType = requireArguments().getString(ARG_EXAM_TYPE)
            subheadingdata = requireArguments().getSerializable(ARG_SUBHEADING_DATA) as SubHeadingInstituteData?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exams_results_list, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val llManager = LinearLayoutManagerWithSmoothScroller(mContext,
                RecyclerView.VERTICAL,
                false)
        requireView().findViewById<RecyclerView>(R.id.rvExamsList).layoutManager = llManager
        // The adapter starts empty. It is filled only by the network callback below.
        requireView().findViewById<RecyclerView>(R.id.rvExamsList).adapter = StudentExamDetailsListAdapter(mContext!!)
        val request = GetExamDetails.Request()
        request.semSecId = subheadingdata?.subHeading?.semisterSectionId
        request.exam = mExamType
        // A parent login sends the stored student id, and a student login sends its own user id.
        // Any other login type leaves studentId unset on the request.
        if (LocalSession.isParentLogin()) request.studentId = LocalSession.getStudentId() else if (LocalSession.getLoginType() == LocalSession.USER_STUDENT) request.studentId = LocalSession.getUserId()
        NetworkOperationService.getNetworkHandler(mContext!!,
                        "/api/examsAPI",
                        NetworkConfig.GET_EXAM_DETAILS,
                        request)
                .execute(object : NewTaskCompleteListener {
                    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
                        // The response can arrive after the view has been destroyed. Returning
                        // here keeps the requireView calls below from throwing.
                        if (this@StudentExamsFragment.view == null) return
                        if (status == 1) {
                            val details = NetworkDataParser.parseJson(response,
                                    GetExamDetails::class.java)
                            val adapter = requireView().findViewById<RecyclerView>(R.id.rvExamsList).adapter
                                    as StudentExamDetailsListAdapter?
                            if (details != null && details.examList!!.isNotEmpty()) {
                                // The alert is hidden only when the parsed list has at least one
                                // exam.
                                adapter?.updateList(details.examList)
                                requireView().findViewById<TextView>(R.id.tvAlert).hide()
                            }
                        }
                        // This runs for failed statuses too, so an error or an empty result both
                        // end with an empty list and the alert shown.
                        if (requireView().findViewById<RecyclerView>(R.id.rvExamsList)?.adapter?.itemCount == 0) {
                            requireView().findViewById<TextView>(R.id.tvAlert).show()
                            requireView().findViewById<TextView>(R.id.tvAlert).text = "No result found !!"
                        }
                    }
                })
    }

    companion object {
        private const val ARG_EXAM_TYPE = "ExamsType"
        private const val ARG_SUBHEADING_DATA = "SubheadingData"

        /**
         * Both values may be null, and a null is stored as a null argument.
         */
        fun newInstance(examType: String?, subheadingData: SubHeadingInstituteData?): StudentExamsFragment {
            val args = Bundle()
            args.putSerializable(ARG_EXAM_TYPE, examType)
            args.putSerializable(ARG_SUBHEADING_DATA, subheadingData)
            val fragment = StudentExamsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

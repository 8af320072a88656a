/*
 * Shows a staff member's upcoming exams in a vertical list. newInstance puts the exam time and
 * semester-section id into the arguments, and onCreate reads them back. onViewCreated installs the
 * list's layout manager and StaffUpcomingExamAdapter, then sends the upcoming-exams request. That
 * request's own callback parses the reply and either shows its message in the alert text or loads
 * the exam list into the adapter. The fragment's onTaskCompleted passes other results on to the
 * host activity, when the host implements the listener.
 */
package khee.app.vidya.exams.upcoming

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.exams.CustomDialogExamAdapter
import khee.app.vidya.exams.api.GetSemesterSections
import khee.app.vidya.exams.api.GetUpcomingExamForStaff
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.views.CustomListViewDialog

class UpcomingExamFragment : Fragment(), NewTaskCompleteListener,
    CustomDialogExamAdapter.RecyclerViewItemClickListener {


  private var mExamTime: String = ""
  private var mSemSecId: Int = 1
  private lateinit var mContext: Context
  private var activityTaskCompleteListener: NewTaskCompleteListener? = null
  internal var customDialog: CustomListViewDialog? = null

  companion object {
    private const val ARG_EXAM_TIME = "examTime"
    private const val ARG_SEM_SEC_ID = "semSecId"

    /**
     * The String and the Int go in through putSerializable, and onCreate casts them straight back,
     * so each key must keep the same type.
     */
    fun newInstance(examType: String, semisterSecId: Int): UpcomingExamFragment {
      return UpcomingExamFragment().apply {
        arguments = Bundle().apply {
          putSerializable(ARG_EXAM_TIME, examType)
          putSerializable(ARG_SEM_SEC_ID, semisterSecId)
        }
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    mContext = context
    // A host that does not implement the listener leaves this null, and onTaskCompleted then drops
    // the results.
    if (context is NewTaskCompleteListener) {
      activityTaskCompleteListener = context
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_exams_list, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)

    // With no arguments, the defaults "" and 1 stay in place.
    arguments?.let {
      mExamTime = it.getSerializable(ARG_EXAM_TIME) as String
      mSemSecId = it.getSerializable(ARG_SEM_SEC_ID) as Int
    }
  }

  override fun clickOnItem(data: GetSemesterSections.SemesterSection) {
    newInstance(
        "upcoming",
        data.semisterSectionId
    )
    // Closes the section picker dialog if one has been set.
    if (customDialog != null) {
      customDialog!!.dismiss()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView()
        .findViewById<RecyclerView>(R.id.rvExamsList).layoutManager =
      LinearLayoutManagerWithSmoothScroller(mContext, RecyclerView.VERTICAL, false)
    requireView()
        .findViewById<RecyclerView>(R.id.rvExamsList).adapter = StaffUpcomingExamAdapter(mContext)
    // The request is sent only after the adapter is attached, because the callback casts the
    // adapter it finds on the list.
    getUpcomingExams()

  }

  private fun getUpcomingExams() {

    val reqObj = GetUpcomingExamForStaff.Request()
    reqObj.addResults = 2
    NetworkOperationService
        .getNetworkHandler(
            mContext,
            "/api/examsAPI", NetworkConfig.GET_UPCOMING_EXAMS_FOR_STAFF, reqObj
        ).execute(object : NewTaskCompleteListener {
          override fun onTaskCompleted(
              intent: Intent,
              apiUrl: String?,
              apiKey: Int,
              response: String?,
              status: Int
          ) {
            // A null response ends the callback and leaves the screen unchanged.
            response ?: return
            val resObj: GetUpcomingExamForStaff = NetworkDataParser.parseJson(
                response,
                GetUpcomingExamForStaff::class.java
            )

            // The view is null once it has been destroyed, so a reply that arrives later is
            // ignored and no missing view is touched.
            val root = view ?: return
            // 2 marks a failed response
            if (resObj.response == 2) {
              root.findViewById<TextView>(R.id.tvAlert).text = resObj.message
            } else {
              // The cast holds because onViewCreated always installs a StaffUpcomingExamAdapter on
              // this list.
              val adapter = root.findViewById<RecyclerView>(R.id.rvExamsList).adapter
                      as StaffUpcomingExamAdapter
              adapter.updateList(resObj.upComingExamList)
              // Clears any alert left from an earlier failed reply.
              root.findViewById<TextView>(R.id.tvAlert).text = ""
            }
          }
        })
  }


  override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
    if (activityTaskCompleteListener != null) {
      activityTaskCompleteListener!!.onTaskCompleted(intent, apiUrl, apiKey, response, status)
    }

  }

}

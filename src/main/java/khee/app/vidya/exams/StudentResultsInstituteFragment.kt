/*
 * Fetches every institute and semester section of the logged-in student and shows them through
 * StudentExamsInstituteAdapter. onViewCreated installs the adapter and sends the request, with
 * this fragment as the callback. onTaskCompleted first forwards the raw result to the host
 * activity when it implements NewTaskCompleteListener. It then parses the response, rebuilds
 * mainArrayList through setData, and pushes that list into the adapter. The status text is shown
 * when the list ends up empty and hidden otherwise.
 */
package khee.app.vidya.exams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.hide
import com.lorsavan.utlis.show

import khee.app.vidya.R
import khee.app.vidya.exams.api.GetStudentAllInstitutesSemesterSections
import khee.app.vidya.exams.api.InstitutionList
import khee.app.vidya.fees.api.MainHeadingInstitueData
import khee.app.vidya.fees.api.SubHeadingInstituteData
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class StudentResultsInstituteFragment : Fragment(), NewTaskCompleteListener {
    /**
     * Rebuilt by setData on each successful response, then copied into the adapter by updateList.
     */
    private var mainArrayList: ArrayList<MainHeadingInstitueData> = ArrayList()
    private var activityTaskCompleteListener: NewTaskCompleteListener? = null
    private lateinit var mContext: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Hosts that do not implement the listener simply get no forwarded callbacks.
        if (context is NewTaskCompleteListener) activityTaskCompleteListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun getStudentAllInstitutesSemesterSections() {
        val instituteDetailsRequestDto = GetStudentAllInstitutesSemesterSections.Request()
        // The request always uses LocalSession's student id, whatever the login type.
        instituteDetailsRequestDto.studentId = LocalSession.getStudentId()
        NetworkOperationService.getNetworkHandler(mContext,
                        "/api/examsAPI",
                        1,
                        instituteDetailsRequestDto)
                .execute(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fees_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val llManager = LinearLayoutManagerWithSmoothScroller(mContext,
                RecyclerView.VERTICAL,
                false)
        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager = llManager
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = StudentExamsInstituteAdapter(mContext)
        // The request is sent only after the adapter is installed, so the callback always finds an
        // adapter to update.
        getStudentAllInstitutesSemesterSections()
    }

    private fun setData(instituetList: List<InstitutionList?>?) {
        mainArrayList.clear()
        // A null list leaves mainArrayList empty.
        if (instituetList == null) return
        for (i in instituetList.indices) {
            val subHeading = ArrayList<SubHeadingInstituteData>()
            // Each semester section is wrapped together with its institute's id. The wrapper is
            // what StudentExamsFragment later reads the section id from.
            for (semister in instituetList[i]!!.semisterSectionList!!) {
                subHeading.add(SubHeadingInstituteData(semister, instituetList[i]!!.instituteId))
            }
            val shortName = instituetList[i]!!.institutionName
            val instituteName = instituetList[i]!!.branchShortName
            // For example, courseName "B.Tech", branchShortName "CSE" and regulationName "R20"
            // give the subtitle "B.Tech - CSE ( R20 )". The institution name becomes the row
            // title.
            val regulation = instituetList[i]!!.courseName + " - " + instituteName + " ( " + instituetList[i]!!.regulationName + " )"
            mainArrayList.add(MainHeadingInstitueData(shortName, regulation, subHeading))
        }
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        // Forwarding happens before the view check, so the host activity is told even when this
        // fragment's view is already gone.
        activityTaskCompleteListener?.onTaskCompleted(intent, apiUrl, apiKey, response, status)
        if (view == null) return
        if (status == 1) {
            val sections = NetworkDataParser.parseJson(response,
                    GetStudentAllInstitutesSemesterSections::class.java)
            // setData must run before updateList, since it fills the mainArrayList that is handed
            // to the adapter. When institutionList is null, the adapter keeps whatever items it
            // already had.
            setData(sections.institutionList)
            val adapter = requireView().findViewById<RecyclerView>(R.id.rvList).adapter as
                    StudentExamsInstituteAdapter?
            if (sections.institutionList != null && adapter != null) adapter.updateList(mainArrayList)
        }
        // Checked on every response, including failures, so a failed first load shows the empty
        // message.
        if (requireView().findViewById<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 0) {
            requireView().findViewById<TextView>(R.id.tvStatus).show()
            val tvStatus = requireView().findViewById<TextView>(R.id.tvStatus)
            tvStatus.text = "No results found."
        } else {
            requireView().findViewById<TextView>(R.id.tvStatus).hide()
        }
    }

    companion object {
        fun newInstance(): StudentResultsInstituteFragment {
            return StudentResultsInstituteFragment()
        }
    }
}

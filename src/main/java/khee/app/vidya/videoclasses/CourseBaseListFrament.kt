/*
 * Fills one RecyclerView with one of three lists, chosen by the fragment arguments: a ready-made
 * subject list, the regulations of a given course, or the staff course and branch list fetched
 * from the server. onAttach copies the arguments into fields, onCreateView inflates the layout,
 * and onViewCreated picks the mode and installs the matching adapter. Network callbacks later push
 * parsed results into that adapter. If the fetched list holds exactly one real course, it skips
 * the course list and loads that course's regulations. Adapters are built only while mContext is
 * set; otherwise the list stays empty.
 */
package khee.app.vidya.videoclasses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.user.staff.api.GetCourseAndBranches
import khee.app.vidya.user.staff.api.GetRegulationAndSemesters
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.videoclasses.datamodel.GetStaffSubject

/**
 * Holds one adapter field per mode, but only the adapter last assigned in onViewCreated or
 * loadRegulation is attached to the list.
 */
class CourseBaseListFrament : Fragment() {

    var adapterSections: StaffVideoRegulationsSectionsAdapter? = null
    var adapterSTAFF: StaffVideosCoursesAndBranchesAdapter? = null
    var videoSubjectListAdapter: VideoSubjectAdapter? = null
    var mContext: Context? = null
    private var courseItem: GetCourseAndBranches.Course? = null
    private var subjectsList: ArrayList<GetStaffSubject.Subject>? = null
    /**
     * Starts at 0 and is overwritten only when a subject list is passed; Bundle.getInt also yields
     * 0 when "SEM_SEC_ID" is absent.
     */
    private var mSemSecId: Int? = 0


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

        if (arguments != null) {
            if (arguments!!.getSerializable("COURSE_ITEM") != null) {
                courseItem = arguments!!.getSerializable("COURSE_ITEM") as GetCourseAndBranches.Course
            }
        }

        // The semester-section id is read only together with "SUBJECT_LIST", because only the
        // subject mode uses it.
        if (arguments != null) {
            if (arguments!!.getSerializable("SUBJECT_LIST") != null) {
                if (arguments != null) {
                    mSemSecId = arguments!!.getInt("SEM_SEC_ID")
                }
                subjectsList = arguments!!.getSerializable("SUBJECT_LIST") as ArrayList<GetStaffSubject.Subject>
            }
        }

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before choosing a mode, so all three lists scroll vertically
        // with the same manager.
        requireView().findViewById<RecyclerView>(R.id.rvAttendanceList).layoutManager = LinearLayoutManagerWithSmoothScroller(mContext, LinearLayoutManager.VERTICAL, false)
        // A subject list wins over a course item if both arguments are supplied.
        if (subjectsList != null) {
            videoSubjectListAdapter = if (mContext != null) {
                VideoSubjectAdapter(requireContext())
            } else {
                null
            }

            requireView().findViewById<RecyclerView>(R.id.rvAttendanceList).adapter = videoSubjectListAdapter
            if (mSemSecId != null) {
                // The adapter receives the subject list together with the semester-section id read
                // in onAttach.
                videoSubjectListAdapter?.updateSubjectList(subjectsList!!, mSemSecId!!)
            }
        } else {
            if (courseItem != null) {
                loadRegulation(courseItem!!)
            } else {

                adapterSTAFF = if (mContext != null) {
                    StaffVideosCoursesAndBranchesAdapter(requireContext())
                } else {
                    null
                }

                requireView().findViewById<RecyclerView>(R.id.rvAttendanceList).adapter = adapterSTAFF

                if (mContext != null) {
                    val coursesAndBranchRequest = GetCourseAndBranches()
                    // The course and branch request runs asynchronously; the listener below
                    // handles the raw response string.
                    NetworkOperationService.getNetworkHandler(mContext!!, "/api/staffAPI", NetworkConfig.STAFF_GET_COURSE_AND_BRANCHES, coursesAndBranchRequest.Request()).execute(object : TaskCompleteListener {
                        override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
                            Log.i("FCM_KEY", "Response : $response")
                            var coursesAndBranches: GetCourseAndBranches?
                            coursesAndBranches = NetworkDataParser.parseJson(response, GetCourseAndBranches::class.java)

                            if (coursesAndBranches != null) {
                                if (coursesAndBranches.response == 1) {
                                    // Header rows are left out only to count real courses. For
                                    // example, [header, A, header, B] gives two courses and shows
                                    // the full list, while [header, A] gives one and loads A's
                                    // regulations directly.
                                    val courseList: MutableList<GetCourseAndBranches.Course?> = java.util.ArrayList()
                                    val mList = coursesAndBranches.coursesGroup
                                    for (j in 0 until mList.size) {
                                        if (!mList[j].isHeader) {
                                            courseList.add(mList[j])
                                        }
                                    }

                                    if (courseList.size == 1) {
                                        // The response may arrive after the view is gone, and
                                        // loadRegulation calls requireView, which throws without a
                                        // view.
                                        if (this@CourseBaseListFrament.view != null) {
                                            loadRegulation(courseList[0]!!)
                                        }
                                    } else {
                                        if (adapterSTAFF != null) {
                                            // The unfiltered group, header rows included, goes to
                                            // the adapter.
                                            adapterSTAFF!!.updateCourseList(coursesAndBranches.coursesGroup)
                                        }
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Swaps in a fresh regulations adapter before the request starts, so the previous list is not
     * shown while waiting. The request carries the course's branchId and courseId.
     */
    private fun loadRegulation(courseItem: GetCourseAndBranches.Course) {
        adapterSections = if (mContext != null) {
            StaffVideoRegulationsSectionsAdapter(requireContext())
        } else {
            null
        }


        requireView().findViewById<RecyclerView>(R.id.rvAttendanceList).adapter = adapterSections
        val mSemestersListRequest = GetRegulationAndSemesters()
        val mainRequest: GetRegulationAndSemesters.Request = mSemestersListRequest.Request()
        mainRequest.branchId = courseItem.branchId
        mainRequest.courseId = courseItem.courseId

        if (mContext != null) {
            NetworkOperationService.getNetworkHandler(mContext!!, "/api/staffAPI", NetworkConfig.STAFF_GET_REGULATION_AND_SEMISTERS, mainRequest).execute(object : TaskCompleteListener {
                override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
                    var businessModalResponse: GetRegulationAndSemesters?
                    businessModalResponse = NetworkDataParser.parseJson(response, GetRegulationAndSemesters::class.java)
                    if (businessModalResponse != null) {
                        // A response code of 1 is treated as success; any other code, or a body
                        // that fails to parse, leaves the new adapter empty.
                        if (businessModalResponse.response == 1) {
                            if (adapterSections != null) {
                                adapterSections!!.updateRegulationList(businessModalResponse.regulationList, true)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The inflated layout must contain rvAttendanceList, because every mode looks up that id
     * through requireView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_course_base_list_frament, container, false)
    }

}

/*
 * Shows one calendar day for staff, picking a single card by the view-type string passed to
 * newInstance. newInstance packs the day, month, year and view type into the arguments, adding an
 * attendance record only for "My Attendance". onViewCreated hides every card and copies those
 * arguments into fields. onResume then reveals and fills the matching card (timetable, attendance
 * or diary), so the card is rebuilt each time the fragment resumes.
 */
package khee.app.vidya.user.staff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import khee.app.vidya.R
import khee.app.vidya.diary.DiaryListView
import khee.app.vidya.session.LocalSession
import khee.app.vidya.session.RollManagement
import khee.app.vidya.timetable.ViewTimetableAdapter
import khee.app.vidya.user.staff.api.GetStaffAttendance
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.views.StaffAttendanceCard

class StaffViewAttendanceFragment : Fragment() {

    /**
     * Set from the host activity in onViewCreated and used for the layout manager and for starting
     * activities; it is null if the fragment is not attached.
     */
    private var mContext : Context? = null
    var viewType : String? = ""
    var day : Int = 0
    var month : Int = 0
    var year : Int = 0

    companion object {
        private const val ARG_DAY = "Day"
        private const val ARG_MONTH = "Month"
        private const val ARG_YEAR = "Year"
        private const val ARG_VIEW_TYPE = "ViewType"

        private const val ARG_DATA = "Data"

        /**
         * The data argument is stored only when viewType is "My Attendance", and then it must be a
         * GetStaffAttendance.Attendance or the cast throws. The other view types ignore it.
         */
        fun newInstance(day: Int, month: Int, year : Int, viewType : String?, data : Any?) : StaffViewAttendanceFragment {
            val fragment = StaffViewAttendanceFragment()
            val args = Bundle()
            when(viewType) {
                "View Attendance", "Take Attendance" -> {
                }
                "My Attendance" -> {
                    if(data != null) {
                        args.putSerializable(ARG_DATA, data as GetStaffAttendance.Attendance)
                    }
                }

            }
            args.putInt(ARG_DAY, day)
            args.putInt(ARG_MONTH, month)
            args.putInt(ARG_YEAR, year)
            args.putString(ARG_VIEW_TYPE, viewType)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        return inflater.inflate(R.layout.fragment_view_attandance_staff, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides all three cards before the view type is known, so only the card that onResume
        // reveals ends up visible.
        mContext = activity

        clearAllCards()

        val args = arguments
        if (args != null) {
            viewType = args.getString(ARG_VIEW_TYPE)
            day = args.getInt(ARG_DAY)
            month = args.getInt(ARG_MONTH)
            year = args.getInt(ARG_YEAR)
        }

    }

    /**
     * Builds the date with no zero padding, so day 5 of month 3 gives "year-3-5", and passes it to
     * the diary list.
     */
    private fun loadDayDiary() {
        requireView().findViewById<DiaryListView>(R.id.vDiaryList).visibility = View.VISIBLE

        val selectedDate = "$year-$month-$day"
        requireView().findViewById<DiaryListView>(R.id.vDiaryList).setDate(selectedDate)
    }

    private fun clearAllCards() {
        requireView().findViewById<StaffAttendanceCard>(R.id.cvAttendance).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cvTimetable).visibility = View.GONE
        requireView().findViewById<DiaryListView>(R.id.vDiaryList).visibility = View.GONE
    }

    /**
     * Reads back the attendance record stored by newInstance. It is null when none was passed, and
     * the card is given that null.
     */
    private fun loadAttendanceCard() {
        val args = arguments
        val attendance = args?.getSerializable(ARG_DATA) as GetStaffAttendance.Attendance?

        requireView().findViewById<StaffAttendanceCard>(R.id.cvAttendance).visibility = View.VISIBLE
        requireView().findViewById<StaffAttendanceCard>(R.id.cvAttendance).setAttendance(attendance)
    }

    /**
     * Fills the timetable list for the selected weekday and shows the option to pick another class
     * when the role allows it.
     */
    private fun loadTimetableCard() {
        val dayId = getWeekId(day, month, year)

        requireView().findViewById<CardView>(R.id.cvTimetable).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvTimetable).layoutManager =
            LinearLayoutManagerWithSmoothScroller(
                mContext,
                LinearLayoutManager.VERTICAL,
                false
            )

        val adapter =
            ViewTimetableAdapter(
                dayId,
                requireView().findViewById(R.id.animationView),
                requireView().findViewById(R.id.rvTimetable),
                viewType
            )

        // The year and month come from StaffCalendarActivity's static selection, while the day
        // comes from this fragment.
        adapter.setDate("${StaffCalendarActivity.mSelectedYear}-${StaffCalendarActivity.mSelectedMonth}-${day}")

        requireView().findViewById<RecyclerView>(R.id.rvTimetable).adapter = adapter

        requireView().findViewById<TextView>(R.id.tvSelectOtherClass).visibility = if (RollManagement.hasAccessToTakeOtherClassAttendance())
            View.VISIBLE
        else
            View.GONE

        // Saves the day, month and year as strings in LocalSession before opening the course and
        // branch picker. This lets that screen read the same date.
        requireView().findViewById<TextView>(R.id.tvSelectOtherClass).setOnClickListener {
            LocalSession.saveSelectedDate(day.toString())
            LocalSession.saveSelectedMonth(month.toString())
            LocalSession.saveSelectedYear(year.toString())
            mContext?.startActivity(
                Intent(
                    mContext,
                    StaffCoursesAndBranchesActivity::class.java
                )
            )
        }

    }

    /**
     * Calendar.set takes a zero-based month, so 0 means January. DAY_OF_WEEK runs from Sunday = 1
     * to Saturday = 7, so subtracting 1 gives Sunday = 0 through Saturday = 6.
     */
    private fun getWeekId(day: Int, month: Int, year: Int): Int {
        val calendar = Calendar.getInstance()
        calendar[year, month] = day
        return calendar[Calendar.DAY_OF_WEEK] - 1
    }

    override fun onResume() {
        super.onResume()

        // An unknown view type, or "Events", reveals no card, and the screen stays blank after
        // clearAllCards.
        when(viewType) {
            "View Attendance", "Take Attendance" -> {
                loadTimetableCard()
            }
            "My Attendance" -> {
                loadAttendanceCard()
            }
            "My Diary" -> {
                loadDayDiary()
            }
            "Events" -> {
            }
        }

    }
}

package khee.app.vidya.timetable

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.R
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

/**
 * A simple [Fragment] subclass.
 * Use the [TimetableFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class TimetableFragment : Fragment() {

    private var mWeekName: String? = null
    private var mWeekId: Int? = null
    private var mContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity is captured here and later used to build the list's layout manager.
        mContext = activity
        arguments?.let {
            mWeekName = it.getString(ARG_WEEK_NAME)
            // getInt returns 0 when the key is absent, so mWeekId stays null only when there are
            // no arguments at all.
            mWeekId = it.getInt(ARG_WEEK_ID)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_timetable_student, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvTimetable).layoutManager =
            LinearLayoutManagerWithSmoothScroller(mContext, RecyclerView.VERTICAL, false)
        // Staff logins (type 2) use ViewTimetableAdapter, which also takes the RecyclerView and a
        // module tag. Every other login type uses the student adapter.
        if (LocalSession.getLoginType() == LocalSession.USER_STAFF) {
            requireView().findViewById<RecyclerView>(R.id.rvTimetable).adapter = ViewTimetableAdapter(
                mWeekId,
                this.requireView().findViewById<LinearLayout>(R.id.animationView),
                this.requireView().findViewById<RecyclerView>(R.id.rvTimetable),
                viewType="TimeTable"
            )
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvTimetable).adapter =
                ViewStudentTimetableAdapter(
                    mWeekId,
                    this.requireView().findViewById<LinearLayout>(R.id.animationView)
                )
        }

    }

    companion object {
        private const val ARG_WEEK_NAME = "WeekName"
        private const val ARG_WEEK_ID = "WeekId"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Name of the week.
         * @param weekId Id of the week.
         * @return A new instance of fragment TimetableFragment.
         */
        fun newInstance(param1: String, weekId: Int): TimetableFragment {
            // The values travel in the arguments Bundle so they are restored when the system
            // recreates the fragment.
            val fragment = TimetableFragment()
            val args = Bundle()
            args.putString(ARG_WEEK_NAME, param1)
            args.putInt(ARG_WEEK_ID, weekId)
            fragment.arguments = args
            return fragment
        }
    }
}

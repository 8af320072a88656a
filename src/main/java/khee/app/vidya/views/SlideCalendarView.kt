/*
 * Lets the user swipe between months in a ViewPager that holds one CalendarViewFragment per month,
 * and reports the visible CustomCalendarView to an OnCalendarChangeListener. show builds the
 * adapter, which creates pages from previousMonth months back to futureMonth months ahead. It then
 * attaches a page listener and, after a delay, moves to the current month. Each fragment gets its
 * month as a Date argument and passes it to its CustomCalendarView once its view exists. show
 * casts the context to AppCompatActivity to get the support FragmentManager, so the view must live
 * in such an activity.
 */
package khee.app.vidya.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import java.io.Serializable
import java.util.Calendar
import java.util.Date

import khee.app.vidya.R

class SlideCalendarView : LinearLayout {

    private val TAG: String = "SlideCalendarView"

    /**
     * Optional; page changes are reported only while it is set.
     */
    var mOnCalendarChangeListener: OnCalendarChangeListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    internal fun init(context: Context) {

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.view_slide_calendar, this)
    }

    fun setCalendarChangeListener(
        calendarChangeListener: OnCalendarChangeListener
    ) {
        mOnCalendarChangeListener = calendarChangeListener
    }

    /**
     * Example: previousMonth 2 and futureMonth 3 build 6 pages, at indices 0 to 5, covering two
     * months back through three months ahead.
     */
    fun show(previousMonth: Int, futureMonth: Int) {

        val calendarViewPagerAdapter = CalendarViewPagerAdapter(
            context,
            (context as AppCompatActivity).supportFragmentManager,
            previousMonth, futureMonth
        )

        findViewById<ViewPager>(R.id.calendar_viewpager).adapter = calendarViewPagerAdapter

        val pagerCount = calendarViewPagerAdapter.count

        findViewById<ViewPager>(R.id.calendar_viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                // With a single page (both counts 0) there is no other page to select, so the
                // listener is notified from scroll callbacks instead; these can fire more than
                // once.
                if (pagerCount == 1) {

                    val calendarAdapter =
                        findViewById<ViewPager>(R.id.calendar_viewpager).adapter as CalendarViewPagerAdapter
                    val selectedCalendarView = calendarAdapter.getCalendarView(
                        position
                    )

                    mOnCalendarChangeListener?.onCalendarChanged(
                        selectedCalendarView
                    )
                }
            }

            // getCalendarView reads the fragment's view, so this relies on the selected page's
            // fragment having created its view.
            override fun onPageSelected(position: Int) {

                val calendarAdapter =
                    findViewById<ViewPager>(R.id.calendar_viewpager).adapter as CalendarViewPagerAdapter
                val selectedCalendarView = calendarAdapter.getCalendarView(
                    position
                )

                mOnCalendarChangeListener?.onCalendarChanged(
                    selectedCalendarView
                )
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // Scroll to the current month once the pages are in place
        Handler().postDelayed({
            // Worked example: count 6 and futureMonth 3 give index 6 - 4 = 2, which equals
            // previousMonth, the page for the current month.
            findViewById<ViewPager>(R.id.calendar_viewpager).setCurrentItem((calendarViewPagerAdapter.count) - (futureMonth + 1), true)
        }, 1000)
    }

    /**
     * Holds every month fragment in a list built once at construction, so the page count is fixed
     * at 1 + previousMonth + futureMonth.
     */
    class CalendarViewPagerAdapter(context: Context, fm: FragmentManager, previousMonth: Int, futureMonth: Int) : FragmentPagerAdapter(fm) {

        private var mContext: Context? = null
        /**
         * getCalendarViewFragments appends to this same list during init and returns it, so the
         * assignment leaves it unchanged.
         */
        private var mCalendarList: ArrayList<CalendarViewFragment> = ArrayList()

        init {
            mCalendarList = getCalendarViewFragments(previousMonth, futureMonth)
            mContext = context
        }

        override fun getItem(position: Int): Fragment {
            return mCalendarList[position]
        }

        /**
         * The FragmentManager may return a fragment it restored rather than the one from getItem;
         * storing what it returns keeps getCalendarView pointed at the fragment actually shown.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as CalendarViewFragment
            mCalendarList[position] = fragment
            return fragment
        }

        override fun getCount(): Int {
            return mCalendarList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return ""
        }

        /**
         * Precondition: the fragment at this position must already have its view, because
         * getCalendarView dereferences it with !!.
         */
        fun getCalendarView(position: Int): CustomCalendarView? {
            return mCalendarList[position].getCalendarView()
        }

        /**
         * One Calendar is shared across steps, and Calendar.add clamps the day to the target
         * month's length. For example, starting on Jan 31, the steps give Feb 28, then Mar 28, so
         * later pages keep the clamped day.
         */
        private fun getCalendarViewFragments(previousMonth: Int, nextMonth: Int): ArrayList<CalendarViewFragment> {

            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.add(Calendar.MONTH, -previousMonth)
            val firstMonth = calendar.time
            mCalendarList.add(CalendarViewFragment.newInstance(firstMonth))
            for (i in 1..nextMonth + previousMonth) {
                calendar.add(Calendar.MONTH, 1)
                val currentMonth = calendar.time
                mCalendarList.add(CalendarViewFragment.newInstance(currentMonth))
            }
            return mCalendarList

        }
    }

    interface OnCalendarChangeListener : Serializable {
        fun onCalendarChanged(customCalendarView: CustomCalendarView?)
    }

    class CalendarViewFragment : Fragment(){

        private lateinit var mDate: Date
        private var mContext: Context? = null

        companion object {

            private const val DATE: String = "Date"

            /**
             * The month travels in the arguments Bundle, so a fragment that the FragmentManager
             * recreates still knows its month.
             */
            fun newInstance(date: Date) : CalendarViewFragment {

                val fragment = CalendarViewFragment()

                val bundle = Bundle()
                bundle.putSerializable(DATE, date)
                fragment.arguments = bundle

                return fragment
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            mContext = activity
            // Assumes the fragment was made by newInstance; without the Date argument, the cast to
            // Date fails.
            mDate = arguments?.getSerializable(DATE) as Date
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            return inflater.inflate(R.layout.fragment_custom_calender, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // The date is set here rather than in onCreate because CustomCalendarView exists only
            // after the layout has been inflated.
            this.view!!.findViewById<CustomCalendarView>(R.id.customCalendarView).setDate(mDate)
        }

        fun getCalendarView() : CustomCalendarView? {
            return view!!.findViewById<CustomCalendarView>(R.id.customCalendarView)
        }

    }
}

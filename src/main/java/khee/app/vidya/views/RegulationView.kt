/*
 * Shows one regulation as a collapsible row: tapping the header toggles a non-scrolling list of
 * its sections and swaps the arrow icon. setRegulationItem fills the title, subtitle and list, and
 * the inner SectionAdapter binds one section name per row. A tapped section goes one of two ways.
 * If the item was set up as a video-upload item, it goes to the constructing context through
 * SectionClickListener. Otherwise it opens StaffSelectPeriodActivity with that section as an
 * extra.
 */
package khee.app.vidya.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorsavan.view.NonScrollListView

import khee.app.vidya.R
import khee.app.vidya.user.staff.StaffSelectPeriodActivity
import khee.app.vidya.user.staff.api.GetRegulationAndSemesters

class RegulationView : RelativeLayout {

    var mContext: Context? = null

    /**
     * Read by the row click handler when a row is clicked, not when the row is bound, so the value
     * from the latest setRegulationItem call applies to every row.
     */
    private var isVideoUploadItem = false
    /**
     * Assigned only when the constructing context implements SectionClickListener, and read only
     * on the video-upload click path.
     */
    private lateinit var clickListener: SectionClickListener

    var mNonScrollListView: NonScrollListView? = null
    var tvTitle: TextView? = null
    var tvSubtitle: TextView? = null
    var llSectionLayout: LinearLayout? = null
    var rlCourseLayout: RelativeLayout? = null
    var imgArrowIcon: ImageView? = null

    constructor(context: Context?) : super(context) {
        initializeView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initializeView(context)
    }

    /**
     * Shared by all three constructors: it keeps the context, picks up the listener, inflates the
     * layout into this view and caches the child views.
     */
    private fun initializeView(context: Context?) {
        mContext = context
        if (context is SectionClickListener) {
            clickListener = context
        }

        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the root attaches the layout's children to this RelativeLayout, so the
        // returned view is this layout and the lookups below search it.
        val view = layoutInflater.inflate(R.layout.view_regulation_item, this)

        mNonScrollListView = view.findViewById(R.id.lvSectionsList)
        llSectionLayout = view.findViewById(R.id.llSectionLayout)
        imgArrowIcon = view.findViewById(R.id.imgStatus)
        rlCourseLayout = view.findViewById(R.id.rlCourseLayout)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvSubtitle = view.findViewById(R.id.tvSubtitle)

        // Expands or collapses the section list and flips the arrow icon
        rlCourseLayout?.setOnClickListener {

            // The expanded state is held only in llSectionLayout's visibility, so the visibility
            // it is inflated with decides whether the first tap collapses or expands the list.
            if (llSectionLayout?.visibility == View.VISIBLE) {
                llSectionLayout?.visibility = View.GONE
                imgArrowIcon?.setImageResource(R.drawable.ic_navigate_next)
            } else {
                llSectionLayout?.visibility = View.VISIBLE
                imgArrowIcon?.setImageResource(R.drawable.ic_navigate_down)
            }

        }
    }

    /**
     * Each call replaces the list's adapter with a new one over regulation.sectionList, so calling
     * it again rebinds every row.
     */
    fun setRegulationItem(regulation: GetRegulationAndSemesters.Regulation, videoUploadItem: Boolean) {

        tvTitle?.text = regulation.regulationName
        tvSubtitle?.text = regulation.regulation

        // Finds the same list view already cached in mNonScrollListView.
        val lvSectionsList = findViewById<NonScrollListView>(R.id.lvSectionsList)
        lvSectionsList.adapter =
            SectionAdapter(mContext, regulation.sectionList)

        this.isVideoUploadItem = videoUploadItem
    }

    /**
     * Declared inner so row clicks can reach isVideoUploadItem, clickListener and mContext of the
     * enclosing view.
     */
    inner class SectionAdapter(
        context: Context?,
        sectionList: ArrayList<GetRegulationAndSemesters.Section>
    ) : BaseAdapter() {

        var mLayoutInflater: LayoutInflater? = null
        var mSectionList: ArrayList<GetRegulationAndSemesters.Section> = ArrayList()

        init {
            mLayoutInflater = LayoutInflater.from(context)
            mSectionList = sectionList
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            // Reuses convertView for recycled rows; the click listener below is set again on each
            // bind, so a recycled row acts on its new position.
            val view = convertView ?: mLayoutInflater?.inflate(R.layout.view_section_item, parent, false)

            val tvTitle = view?.findViewById<TextView>(R.id.tvSectionName)

            tvTitle!!.text = mSectionList[position].sectionName

            view!!.setOnClickListener {

                // Example: with videoUploadItem true, tapping row 2 passes mSectionList[2] to the
                // listener; with false, it starts StaffSelectPeriodActivity carrying that same
                // section under the "Section" key.
                if (isVideoUploadItem)
                    clickListener.onSectionClickListener(mSectionList[position])
                else
                    mContext?.startActivity(Intent(mContext, StaffSelectPeriodActivity::class.java)
                        .putExtra("Section", mSectionList[position]))
            }

            return view
        }

        override fun getItem(position: Int): Any {
            return mSectionList[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getCount(): Int {
            return mSectionList.size
        }
    }

    /**
     * Implemented by the hosting context to receive section taps from rows in video-upload mode.
     */
    interface SectionClickListener {
        fun onSectionClickListener(item: GetRegulationAndSemesters.Section)
    }
}

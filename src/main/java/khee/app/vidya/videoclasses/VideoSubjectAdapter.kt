/*
 * Shows subjects in a RecyclerView, one ListItem row each, with the short name as title, the full
 * name as subtitle and a fixed check icon. The hosting Context must implement
 * SubjectClickListener. updateSubjectList supplies the rows together with a semester-section id.
 * Tapping a row hands that subject and the id back to the host.
 */
package khee.app.vidya.videoclasses

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.view.ListItem
import khee.app.vidya.R
import khee.app.vidya.videoclasses.datamodel.GetStaffSubject

class VideoSubjectAdapter(private var mContext: Context) :
    RecyclerView.Adapter<VideoSubjectAdapter.MyViewHolder>() {

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var subjectView: ListItem = v as ListItem
    }

    private val subjectClickListener: SubjectClickListener
    private var mSubjectList: ArrayList<GetStaffSubject.Subject>? = null
    private var mSemSecId: Int? = null

    init {
        // The cast throws ClassCastException at construction if the Context does not implement
        // SubjectClickListener.
        subjectClickListener = mContext as SubjectClickListener
    }

    /**
     * Replaces the whole list and id, then redraws every row. Until this is first called,
     * getItemCount is 0, so no row is ever bound or clickable.
     */
    fun updateSubjectList(subjectList: ArrayList<GetStaffSubject.Subject>, semSecId: Int) {
        mSubjectList = subjectList
        this.mSemSecId = semSecId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val listItem = ListItem(parent.context)
        return MyViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val subject = mSubjectList?.get(position)
        holder.subjectView.setTitle(subject?.subjectShortName)
        holder.subjectView.setSubtitle(subject?.subjectName)
        holder.subjectView.setIcon(R.drawable.ic_check_gray_small)
        holder.subjectView.setOnClickListener {
            if (subject != null) subjectClickListener.onSubjectClickListener(subject, mSemSecId)
        }
    }

    interface SubjectClickListener {
        fun onSubjectClickListener(subject: GetStaffSubject.Subject, mSemSecId: Int?)
    }

    override fun getItemCount(): Int {
        // No list has been set yet, so there is nothing to show
        return mSubjectList?.size ?: 0
    }

}

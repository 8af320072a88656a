/*
 * Lists subjects as cards and hands a tapped subject back to the hosting screen. updateList swaps
 * in a whole new list, and each bound row's click listener passes its Subject to the activity's
 * onClickCalled.
 */
package khee.app.vidya.library.staff.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.library.model.Subject
import khee.app.vidya.library.staff.SubjectListActivity

/**
 * mContext must be a SubjectListActivity: the click listener casts it, so any other context throws
 * ClassCastException on the first tap, not at construction.
 */
class SubjectListAdapter(private var mContext: Context) :
  RecyclerView.Adapter<SubjectListAdapter.MyViewHolder>() {
  private var mSubjectList = ArrayList<Subject>()

  /**
   * Clears before adding, so each call replaces the list rather than appending; passing an empty
   * list empties the view.
   */
  fun updateList(subjectList: ArrayList<Subject>) {
    mSubjectList.clear()
    mSubjectList.addAll(subjectList)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.view_subject_card, parent, false)
    return MyViewHolder(view)
  }

  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
    val subject = mSubjectList[position]
    holder.tvSubjectName.text = subject.name
    holder.llSubject.setOnClickListener {
      (mContext as SubjectListActivity).onClickCalled(subject)
    }

  }

  override fun getItemCount(): Int {
    return mSubjectList.size
  }

  inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    var tvSubjectName: TextView
    var llSubject: LinearLayout

    init {
      tvSubjectName = v.findViewById(R.id.tvSubjectName)
      llSubject = v.findViewById(R.id.llSubject)
    }
  }

}

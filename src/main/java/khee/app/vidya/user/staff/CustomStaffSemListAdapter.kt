/*
 * Shows semester sections in a RecyclerView and opens the students screen for the tapped section.
 * Rows come from updateList, and each click sends the section id plus the flag set through
 * isUploadPhotoStudent. The flag is read when the click happens, not when the row is bound, so
 * changing it later still affects rows already on screen.
 */
package khee.app.vidya.user.staff

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import khee.app.vidya.R
import khee.app.vidya.library.staff.StudentsBySemsecIdActivity
import khee.app.vidya.user.student.api.SemSection

class CustomStaffSemListAdapter(private val mContext: Context) : RecyclerView.Adapter<CustomStaffSemListAdapter.MyViewHolder>() {
    private var mSectionList: ArrayList<SemSection> = ArrayList()
    /**
     * When true, the list stays open after a section is opened; when false, the hosting activity
     * closes.
     */
    private var isUploadPhoto:Boolean = false

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item: SemSection
        item = mSectionList[position]

         // Two lines: semester and section, then branch and course ending in a period.
         holder.tvStudenttName.setText(item.semistersName + ", " +item.sectionName+ "\n" + item.branchShortName +", " + item.courseShortName + ".")

        if (holder.itemStudent != null) {

            holder.itemStudent.setOnClickListener(View.OnClickListener { view ->
                var intent: Intent? = null
                intent = Intent(mContext, StudentsBySemsecIdActivity::class.java)
                // Passes this activity's result target on to the students screen, so its result
                // goes to whoever started this list.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                intent.putExtra("SemSecID", item.semSecID)
                intent.putExtra("isUploadPhoto",isUploadPhoto)

                mContext.startActivity(intent)
                // Closing here means Back from the students screen skips this list; a context that
                // is not an Activity is never finished.
                if (mContext is Activity && isUploadPhoto !=true) (mContext as Activity).finish()
            })
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_staff_sem_item, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Appends rather than replaces, so passing the same sections twice lists each one twice.
     */
    fun updateList(staffSem: List<SemSection>) {
        mSectionList.addAll(staffSem)
        notifyDataSetChanged()
    }

    fun isUploadPhotoStudent(isUploadPhotoStudent:Boolean){
         isUploadPhoto = isUploadPhotoStudent;
    }

    override fun getItemCount(): Int {
        return mSectionList.size
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var  tvStudenttName = v.findViewById<TextView>(R.id.tvStudenttName)
        var itemStudent=v.findViewById<RelativeLayout>(R.id.itemStudent)

    }
}

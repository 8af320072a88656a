/*
 * Lists students as inbox-style rows, and a tap does one of two things depending on a mode flag.
 * In photo mode the tap opens the profile picture screen for that student. Otherwise the student
 * is returned as the result of the hosting activity, which then finishes. Callers set the mode
 * with isUploadPhoto and supply rows with updateList.
 */
package khee.app.vidya.user.staff

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.view.InboxListItem

import java.io.Serializable

import khee.app.vidya.library.staff.AssignBookActivity
import khee.app.vidya.user.ProfilePictureActivity
import khee.app.vidya.user.student.StudentAccount

class StudentsBySemsecIdAdapter (private val mContext :Context): RecyclerView.Adapter<StudentsBySemsecIdAdapter.MyViewHolder>() {


    private var mStudentList : ArrayList<StudentAccount> = ArrayList()
    private var isUploadPhotoStudent = false

    /**
     * Replaces the whole list and redraws every row. The caller's list is copied, so later changes
     * to it are not seen.
     */
    fun updateList(studentSem: List<StudentAccount>) {
        mStudentList.clear()
        mStudentList.addAll(studentSem)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // create a new view
        val listItem =
            InboxListItem(parent.context)
        return MyViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val dto = mStudentList[position]

        holder.studentItem.setTitle(dto.firstName)
        // A null roll number passes null as the subtitle.
        holder.studentItem.setSubtitle(dto.rollNo?.toString())
        holder.studentItem.loadImageUrl(dto.profilePic)

        holder.studentItem.setOnClickListener {

            // The flag is read at tap time, so calling isUploadPhoto changes the behaviour of rows
            // that are already shown.
            if(isUploadPhotoStudent){
                val intent = Intent(mContext, ProfilePictureActivity::class.java)
                intent.putExtra("UserAccount",dto.mapToUserAccount() as Serializable)
                mContext.startActivity(intent)
            }else {
                val intent = Intent(mContext, AssignBookActivity::class.java)
                intent.putExtra("STUDENT_ITEM", dto as Serializable)
                intent.putExtra("STUDENT_CHECKED", 1)
                // The selection is returned only when the adapter was built with an Activity
                // context. With any other context the tap does nothing.
                if (mContext is Activity) {
                    (mContext as Activity).setResult(Activity.RESULT_OK, intent)
                    (mContext as Activity).finish()
                }
            }
        }

    }
    /**
     * Each view must be an InboxListItem, which onCreateViewHolder always supplies. The arrow
     * action type is set once per holder rather than on every bind.
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var studentItem =
            v as InboxListItem
        init {
            studentItem.setActionType("arrow")
        }
    }

    override fun getItemCount(): Int {
        return mStudentList.size
    }

    fun isUploadPhoto(uploadPhoto: Boolean) {
        isUploadPhotoStudent = uploadPhoto
    }

}

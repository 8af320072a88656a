/*
 * Shows one week's student timetable in a RecyclerView. When the adapter is constructed it asks
 * DataHandler for the given week's timetable, replaces its list with the result, hides the alert
 * view if rows came back, and redraws. Each row is bound either as a break or lunch strip or as a
 * period card with subject, staff, time range and photo. A period card shows a video icon when an
 * online class link exists, and tapping it opens OnlineClassActivity with the context captured in
 * onCreateViewHolder.
 */
package khee.app.vidya.timetable

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.hide
import com.lorsavan.utlis.show
import com.lorsavan.view.CircleImageView

import khee.app.vidya.R
import khee.app.vidya.database.room.DataHandler
import khee.app.vidya.database.room.entities.StudentTimetable
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.utils.Utils
import khee.app.vidya.videoclasses.OnlineClassActivity

class ViewStudentTimetableAdapter(weekId: Int?, tvAlert: View):
        RecyclerView.Adapter<ViewStudentTimetableAdapter.MyViewHolder>() {

    private var mContext:Context?=null
    private var timeTableList:ArrayList<StudentTimetable> = ArrayList()
    private var mDate:String=""

    init {
        // The alert is shown up front and hidden only once a non-empty result arrives, so the
        // alert stays visible while loading or for an empty week.
        tvAlert.visibility=View.VISIBLE
        DataHandler.getData().execute("/api/studentAPI",NetworkConfig.STUDENT_GET_TIMETABLE,weekId,object : DataHandler.DataQueryListener {
            override fun onQueryComplete(data: Any?) {
                // The whole list is replaced rather than merged, and notifyDataSetChanged below
                // redraws every row from it.
                timeTableList = data as  ArrayList<StudentTimetable>
                if (!timeTableList.isEmpty())
                tvAlert.visibility=View.GONE

                notifyDataSetChanged()
            }
        })
    }

    fun setDate(date: String) {
        this.mDate = date
    }




    inner class MyViewHolder(v: View): RecyclerView.ViewHolder(v) {
        var tvStaffImg =v.findViewById<CircleImageView>(R.id.staffImg)
        var imageVideoClass =v.findViewById<ImageView>(R.id.imageVideoClass)
        var tvSubjectName =v.findViewById<TextView>(R.id.tvSubjectName)
        var tvPeriod=v.findViewById<TextView>(R.id.tvPeriod)
        var tvStaffName =v.findViewById<TextView>(R.id.tvStaffName)
        var tvDuration =v.findViewById<TextView>(R.id.tvDate)
        var rlTimetableItem =v.findViewById<RelativeLayout>(R.id.rlTimetableItem)
        var tvLunchBreak=v.findViewById<TextView>(R.id.tvLunchBreak)
        var tvLunchTime=v.findViewById<TextView>(R.id.tvLunchTime)
        var rlLunch=v.findViewById<LinearLayout>(R.id.rlLunch)

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflatedView= LayoutInflater.from(parent.context).inflate(R.layout.view_student_timetable_item, parent,false)
        // The context is overwritten on every holder creation, and the click listener in
        // onBindViewHolder launches the activity with it.
        mContext=parent.context
        return MyViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val studentTimeTableModel= timeTableList[position]

        // Period index 11 is a break row and 12 is a lunch row
        if (studentTimeTableModel.periodIndex==11){
            // Holders are recycled, so each branch sets both containers explicitly. Otherwise a
            // reused period card could keep showing stale content beside the strip.
            holder.rlTimetableItem.hide()
            holder.rlLunch.visibility=View.VISIBLE
            holder.tvLunchBreak.text="Break"
            holder.tvLunchTime.text= Utils.convertTimeConvertion(studentTimeTableModel.startTime)+ " : "+ Utils.convertTimeConvertion(studentTimeTableModel.endTime)
        }else if (studentTimeTableModel.periodIndex==12){
            holder.rlTimetableItem.hide()
            holder.rlLunch.visibility=View.VISIBLE
            holder.tvLunchBreak.text="Lunch"
            holder.tvLunchTime.text= Utils.convertTimeConvertion(studentTimeTableModel.startTime)+ " : "+Utils.convertTimeConvertion(studentTimeTableModel.endTime)
        }else{
            holder.rlTimetableItem.show()
            holder.rlLunch.visibility=View.GONE

            // Pads single-digit periods to two characters: index 3 becomes "03", while 10 stays
            // "10".
            holder.tvPeriod.text= if (studentTimeTableModel.periodIndex<10)
                "0"+studentTimeTableModel.periodIndex
            else
                studentTimeTableModel.periodIndex.toString()

            holder.tvSubjectName.text=studentTimeTableModel.subject
            holder.tvStaffName.text=studentTimeTableModel.staffName
            holder.tvDuration.text=Utils.convertTimeConvertion(studentTimeTableModel.startTime)+ " : "+ Utils.convertTimeConvertion(studentTimeTableModel.endTime)

            ImageLoader.loadImage(studentTimeTableModel.staffImage,holder.tvStaffImg)
            with(holder.imageVideoClass) {
                // The icon is reset on every bind so a recycled holder never keeps an icon from a
                // row that had a link.
                visibility = if (!studentTimeTableModel.onlineClassURL.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            holder.rlTimetableItem.setOnClickListener {
                // The title puts subject and staff on two lines. The time passed is the range text
                // already shown in tvDuration.
                OnlineClassActivity.start(mContext,"${studentTimeTableModel.subject} \nby ${studentTimeTableModel.staffName}"
                        ,studentTimeTableModel.onlineClassURL,studentTimeTableModel.onlineClassSource,holder.tvDuration.text.toString())
            }
        }


    }

    override fun getItemCount(): Int {
        // The count is 0 until the query completes, so the list is empty before then.
        return timeTableList.size
    }

}

/*
 * Lists regulations as RegulationView rows built in code, passing each row one regulation plus a
 * flag that applies to all rows. updateRegulationList swaps the list and the flag together and
 * then redraws every row.
 */
package khee.app.vidya.videoclasses

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.user.staff.api.GetRegulationAndSemesters
import khee.app.vidya.views.RegulationView

class StaffVideoRegulationsSectionsAdapter(private val mContext: Context) :
    RecyclerView.Adapter<StaffVideoRegulationsSectionsAdapter.MyViewHolder>() {

    private var mRegulationList = ArrayList<GetRegulationAndSemesters.Regulation>()
    private var isVideoUploadItem : Boolean = false

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The cast always holds because onCreateViewHolder only ever creates a RegulationView.
         */
        var regulationView : RegulationView = v as RegulationView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(RegulationView(mContext))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.regulationView.setRegulationItem(mRegulationList[position], isVideoUploadItem)
    }

    override fun getItemCount(): Int = mRegulationList.size

    fun updateRegulationList(regList: ArrayList<GetRegulationAndSemesters.Regulation>, isVideoUpload : Boolean) {
        // The caller's list is kept by reference, not copied, so later edits to it appear after
        // the next notify.
        mRegulationList = regList
        this.isVideoUploadItem = isVideoUpload
        notifyDataSetChanged()
    }
}

/*
 * Lists Regulation items, each drawn by a RegulationView built in code rather than inflated from a
 * layout, with setRegulationItem called with false on every bind. updateRegulationList swaps in a
 * new list and redraws all rows.
 */
package khee.app.vidya.user.staff

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import khee.app.vidya.user.staff.api.GetRegulationAndSemesters.Regulation
import khee.app.vidya.views.RegulationView

class STAFFRegulationsSectionsAdapter internal constructor(private val mContext: Context) :
    RecyclerView.Adapter<STAFFRegulationsSectionsAdapter.MyViewHolder>() {
    private var mRegulationList: ArrayList<Regulation>

    init {
        mRegulationList = ArrayList<Regulation>()
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var regulationView: RegulationView

        init {
            // The cast holds because onCreateViewHolder only ever passes in a RegulationView.
            regulationView = v as RegulationView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): STAFFRegulationsSectionsAdapter.MyViewHolder {
        return MyViewHolder(RegulationView(mContext))
    }

    override fun onBindViewHolder(holder: STAFFRegulationsSectionsAdapter.MyViewHolder, position: Int) {
        val regulationView: RegulationView = holder.regulationView
        val regulation: Regulation = mRegulationList[position]
        regulationView.setRegulationItem(regulation, false)
    }

    fun updateRegulationList(regList: ArrayList<Regulation>) {
        // Stored by reference, so changes to the caller's list need another notify call to appear.
        mRegulationList = regList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mRegulationList.size
    }
}

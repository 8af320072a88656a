/*
 * Lists a route's stops in view_location_item, the same row layout the live-route list uses. The
 * name goes in one field, and both pick-up times go together in the other.
 */
package khee.app.vidya.transport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.transport.api.GetStopList

/**
 * The stops of a route in route order, each with its morning and evening pick-up times.
 */
class TransportStopListAdapter(
    private val mContext: Context?,
    private val mStopList: ArrayList<GetStopList.StopItem>
) : RecyclerView.Adapter<TransportStopListAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(mContext ?: parent.context).inflate(R.layout.view_location_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val stop = mStopList[position]
        holder.tvStopName.text = stop.StopName
        // A missing time shows as "-": MorningTime "7:30" with a null EveningTime gives "Morning:
        // 7:30, Evening: -".
        holder.tvStopTime.text = "Morning: ${stop.MorningTime ?: "-"}, Evening: ${stop.EveningTime ?: "-"}"
    }

    override fun getItemCount(): Int = mStopList.size

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvStopName: TextView = v.findViewById(R.id.tvStopName)
        val tvStopTime: TextView = v.findViewById(R.id.tvStopTime)
    }
}

/*
 * Lists live-location points, binding each item's locationName and time string straight into
 * view_location_item.
 */
package khee.app.vidya.transport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.transport.api.GetLiveLocation

/**
 * The places a running vehicle has reported, oldest first, each with the time it was there.
 */
class TransportLiveRouteAdapter(
    private val mContext: Context?,
    private val mLocationList: ArrayList<GetLiveLocation.LocationItem>
) : RecyclerView.Adapter<TransportLiveRouteAdapter.MyViewHolder>() {

    /**
     * Uses the same row layout as TransportStopListAdapter, and falls back to the parent's context
     * when mContext is null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(mContext ?: parent.context).inflate(R.layout.view_location_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val location = mLocationList[position]
        holder.tvStopName.text = location.locationName
        // The time is shown exactly as the server sent it, with no formatting here.
        holder.tvStopTime.text = location.time
    }

    /**
     * The list is kept by reference, not copied, so the caller must notify the adapter after
     * changing it.
     */
    override fun getItemCount(): Int = mLocationList.size

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvStopName: TextView = v.findViewById(R.id.tvStopName)
        val tvStopTime: TextView = v.findViewById(R.id.tvStopTime)
    }
}

/*
 * Binds a list of vehicle positions, which may be null, to rows. Each row shows the local time,
 * the address and, if asked, the battery level. The row at position 0 gets a bus icon.
 */
package com.evnono.firebase.transport

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.utlis.utcToLocalTime
import com.lorsavan.view.ListItem
import com.evnono.firebase.R
import com.evnono.firebase.transport.model.VehiclePosition

class TrackingLocationAdapter(
    private val vehiclePositions: List<VehiclePosition?>?,
    val showBatteryLevel : Boolean = false,
) : RecyclerView.Adapter<TrackingLocationAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(ListItem(parent.context))

    override fun onBindViewHolder(h: MyViewHolder, position: Int) {
        // getItemCount reports 0 for a null list, so this runs only when the list exists. A null
        // entry still binds, with null values.
        val vehiclePosition = vehiclePositions?.get(position)
        h.listItem.setTitle(vehiclePosition?.timestamp?.utcToLocalTime())
        h.listItem.setSubtitle(if (showBatteryLevel) "${vehiclePosition?.address} \nBattery Level : ${vehiclePosition?.deviceBatteryLevel}" else vehiclePosition?.address)
        // The first (latest) position is shown with the bus icon
        h.listItem.setIcon(if(position == 0) R.drawable.bus_tracking else R.drawable.ic_location_dot)

    }

    override fun getItemCount(): Int = vehiclePositions?.size ?: 0
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val listItem = view as ListItem

        init {
            // Three lines leave room for the address followed by the battery line.
            listItem.setSubtitleMaxLines(3)
        }
    }
}

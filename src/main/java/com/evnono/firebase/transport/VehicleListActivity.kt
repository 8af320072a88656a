/*
 * A screen listing every vehicle from a live Firestore query, with an add action offered only to
 * admins. The adapter registers its snapshot listener when onCreate creates it, and onDestroy
 * removes that listener, so updates stop when the activity is destroyed. Tapping a vehicle opens
 * its route list unless the vehicle is running.
 */
package com.evnono.firebase.transport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.showToast
import com.lorsavan.view.InboxListItem
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.R
import com.evnono.firebase.transport.model.Vehicle
import com.google.firebase.firestore.ListenerRegistration

class VehicleListActivity : AppCompatActivity() {

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, VehicleListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val rvList: RecyclerView = findViewById(R.id.rvVehicleList)
        rvList.adapter = VehicleListAdapter(this)
    }

    /**
     * Only admins get the add item. Returning true still shows the menu, which is empty for
     * everyone else.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (FirebaseConfiguration.isAdmin()) {
            menuInflater.inflate(R.menu.menu_add, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle action bar item clicks here.
        val id = item.itemId
        // Non-admins never reach this branch, because their menu was never inflated.
        if (id == R.id.action_add) {
            AddVehicleActivity.create(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like back, returning to whichever screen started this one.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * The adapter is fetched through the RecyclerView because the activity keeps no reference to
     * it. Removing its registration stops snapshot callbacks that would otherwise update an
     * adapter whose activity is gone.
     */
    override fun onDestroy() {
        (findViewById<RecyclerView>(R.id.rvVehicleList).adapter as? VehicleListAdapter)?.registration?.remove()
        super.onDestroy()
    }

    inner class VehicleListAdapter(private val mContext: Context) :
        RecyclerView.Adapter<VehicleListAdapter.MyViewHolder>() {
        private var vehicleList: List<Vehicle?> = ArrayList()
        var registration: ListenerRegistration? = null

        init {
            // Each snapshot replaces the whole list and redraws every row. If getVehicles returns
            // null, no listener is registered and the list stays empty.
            registration = Vehicle.getVehicles()?.addSnapshotListener { snapshot, e ->
                if (snapshot != null) {
                    val documents = snapshot.documents
                    if (documents != null) {
                        vehicleList = documents.map {
                            it.toObject(Vehicle::class.java)
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                InboxListItem(parent.context)
            )
        }

        override fun getItemCount(): Int {
            return vehicleList.size
        }

        override fun onBindViewHolder(h: MyViewHolder, position: Int) {
            val vehicle = vehicleList[position]
            // The badge shows only two states: "Running" for a running vehicle, and "Available"
            // for stopped, any other value or null.
            h.item.setCount(VehicleStatus.getStatus(vehicle?.status))
            h.item.setTitle(vehicle?.vehicleName)
            h.item.setSubtitle("${vehicle?.registrationNo} (${vehicle?.capacity})")
            h.item.setCountBgTint(VehicleStatus.getStatusColor(vehicle?.status))
            h.item.setOnClickListener {
                // A running vehicle only shows a toast. Any other state, including a null vehicle,
                // opens the route list for that vehicle.
                if (vehicle?.status == VehicleStatus.STATUS_RUNNING) {
                    showToast(it.context, "${vehicle?.vehicleName} is already running..")
                } else {
                    RouteListActivity.open(it.context, vehicle)
                }
            }
        }

        inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {

            /**
             * This cast holds because onCreateViewHolder only ever creates InboxListItem views.
             */
            val item: InboxListItem = v as InboxListItem

            init {

                item.setIcon(R.drawable.ic_school_bus)
            }
        }
    }
}

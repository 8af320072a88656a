/*
 * Lists the routes of one vehicle, which arrives as an intent extra, and lets a driver start a
 * travel session on a chosen route. The vehicle must be read from the intent before the inner
 * adapter is built, because the adapter's init uses its registration number to attach a Firestore
 * snapshot listener. Each snapshot replaces the whole route list and redraws it. Tapping a row
 * combines getTravelSession with that row's route name and details and opens MapActivity.
 * onDestroy removes the listener that the adapter holds.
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
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.utlis.showMaterialDialog
import com.lorsavan.view.InboxListItem
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.R
import com.evnono.firebase.transport.model.Route
import com.evnono.firebase.transport.model.TravelSession
import com.evnono.firebase.transport.model.Vehicle
import com.google.firebase.firestore.ListenerRegistration

class RouteListActivity : AppCompatActivity() {

    companion object {
        private const val VEHICLE = "VEHICLE"

        fun open(context: Context, vehicle: Vehicle?) {
            context.startActivity(Intent(context, RouteListActivity::class.java).putExtra(VEHICLE, vehicle))
        }
    }

    private var vehicle: Vehicle? = null
    private var routeListAdapter: RouteListAdapter? = null

    /**
     * Builds the session from the signed-in user and the current vehicle. With no vehicle the
     * capacity falls back to 0, and the driver name is the family name and first name joined by
     * one space.
     */
    fun getTravelSession(): TravelSession {
        val user = FirebaseConfiguration.user
        return TravelSession(
            instituteId = vehicle?.instituteId,
            driverId = user?.id,
            driverName = "${user?.familyName} ${user?.firstName}",
            driverNumber = user?.phone,
            driverImage = user?.image,
            vehicleCapacity = vehicle?.capacity ?: 0,
            vehicleRegNo = vehicle?.registrationNo,
            vehicleName = vehicle?.vehicleName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Assigned before the adapter below is created, because the adapter's init reads it to
        // decide what to listen to.
        vehicle = intent.getParcelableExtra(VEHICLE)
        vehicle?.let {
            findViewById<Toolbar>(R.id.toolbar).title = "Route List"
            findViewById<Toolbar>(R.id.toolbar).subtitle = it.vehicleName + " [" + it.registrationNo + "]"
        } ?: run {
            // Without a vehicle the screen closes. The adapter is still set below, but with no
            // registration number it attaches no listener.
            finish()
        }
        findViewById<RecyclerView>(R.id.rvVehicleList).adapter = RouteListAdapter(this).also { routeListAdapter = it }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only admins get the add button, so only they can reach the action_add branch in
        // onOptionsItemSelected.
        if (FirebaseConfiguration.isAdmin()) {
            menuInflater.inflate(R.menu.menu_add, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            AddRouteActivity.create(this, vehicle)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        // Removes the snapshot listener started in the adapter's init, so no further snapshots
        // reach the adapter.
        routeListAdapter?.listenerRegistration?.remove()
        routeListAdapter = null
        super.onDestroy()
    }

    inner class RouteListAdapter(private val mContext: Context) : RecyclerView.Adapter<RouteListAdapter.MyViewHolder>() {
        private var routeList: List<Route?> = arrayListOf()
        val listenerRegistration: ListenerRegistration?

        init {
            // Null when the vehicle or its registration number is missing, or when getRoutes gives
            // null. The list then stays empty.
            listenerRegistration = vehicle?.registrationNo?.run {
                Route.getRoutes(this)?.addSnapshotListener { snapshot, _ ->
                    snapshot?.let {
                        // An error gives a null snapshot, which is ignored and keeps the last
                        // list. A document may map to null, and binding uses safe calls to allow
                        // for that.
                        routeList = snapshot.documents.map {
                            it.toObject(Route::class.java)
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder = MyViewHolder(InboxListItem(parent.context))

        override fun onBindViewHolder(h: MyViewHolder, position: Int) {
            val route = routeList[position]
            h.item.apply {
                setTitle(route?.routeName)
                setSubtitle(route?.routeDetails)
                setOnClickListener {
                    // Drivers start a session on this route. Anyone else only sees a dialog.
                    if (FirebaseConfiguration.isDriver()) {
                        MapActivity.open(
                            it.context,
                            getTravelSession().copy(routeName = route?.routeName, routeDetails = route?.routeDetails)
                        )
                    } else {
                        it.context.showMaterialDialog("No Permission", "Only driver can start the route", functionCall = {})
                    }
                }
            }
        }

        override fun getItemCount(): Int = routeList.size

        inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val item = v as InboxListItem

            init {
                item.setIcon(R.drawable.ic_route)
            }
        }
    }
}

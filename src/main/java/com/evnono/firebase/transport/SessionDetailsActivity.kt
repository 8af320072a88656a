/*
 * Shows one travel session, passed as a parcelable extra: the driver and vehicle lines, the route
 * details, and a live list of the vehicle positions recorded for it. The positions come from a
 * Firestore query filtered on the session id and sorted by timestamp, newest first. The first row
 * is therefore the latest position, which TrackingLocationAdapter marks with the bus icon. The
 * listener is kept in positionsRegistration and removed in onDestroy.
 */
package com.evnono.firebase.transport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.lorsavan.view.NonScrollRecyclerView
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.evnono.firebase.FirebaseProvider
import com.evnono.firebase.R
import com.evnono.firebase.transport.model.TravelSession
import com.evnono.firebase.transport.model.VehiclePosition

class SessionDetailsActivity : AppCompatActivity() {
    private var positionsRegistration: ListenerRegistration? = null

    companion object {
        const val TRAVEL_SESSION = "TravelSession"

        fun open(context: Context, session: TravelSession) {
            context.startActivity(Intent(context, SessionDetailsActivity::class.java).putExtra(TRAVEL_SESSION, session))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_session_details)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // With no session extra, nothing is filled in and no listener is attached.
        intent.getParcelableExtra<TravelSession>(TRAVEL_SESSION)?.let { session ->
            setDriverAndRouteDetails(session)
            updateVehicleTrackingList(session)
        }
    }

    private fun setDriverAndRouteDetails(travelSession: TravelSession) {
        findViewById<TextView>(R.id.tvDriverDetails)?.text = "Driver Name   : ${travelSession.driverName}" +
                "\nPhone No.       : ${travelSession.driverNumber}" +
                "\nVehicle R.No   : ${travelSession.vehicleRegNo}\n"
        findViewById<TextView>(R.id.tvRouteDetails)?.text = travelSession.routeDetails
    }

    private fun updateVehicleTrackingList(travelSession: TravelSession) {
        // Null when vehiclePositionCR is null. In that case no tracking list appears, and
        // onDestroy has nothing to remove.
        positionsRegistration = FirebaseProvider.vehiclePositionCR?.whereEqualTo("sessionId", travelSession.id)
            ?.orderBy("timestamp", Query.Direction.DESCENDING)
            ?.addSnapshotListener { snapshot, e ->
                if (null == e) {
                    // On an error the previous list stays. Otherwise each snapshot sets a fresh
                    // adapter with battery levels shown.
                    snapshot?.documents?.map { it.toObject(VehiclePosition::class.java) }
                        .also {
                            findViewById<NonScrollRecyclerView>(R.id.rvList).adapter = TrackingLocationAdapter(it, true)
                        }
                }
            }
    }

    override fun onDestroy() {
        positionsRegistration?.remove()
        positionsRegistration = null
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}

/*
 * Shows a map screen for one travel session passed in through the intent, acting for either the
 * session's driver or a rider. onCreate requests location permission, reads the session and asks
 * for the map; onMapReady then sets up the location layer, fills in the session details, picks the
 * driver or rider flow and subscribes to the session document. The session snapshot listener
 * drives the button state, tracking and the running indicator. A second listener on the position
 * query redraws markers and the bottom-sheet list. The map, travelSession, busLocation and
 * onCameraMoved fields are shared by these listeners, and onCameraMoved decides whether automatic
 * camera moves happen.
 */
package com.evnono.firebase.transport

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lorsavan.utlis.callIntent
import com.lorsavan.utlis.md5
import com.lorsavan.utlis.playErrorSound
import com.lorsavan.utlis.playSound
import com.lorsavan.utlis.showToast
import com.lorsavan.view.CountDownDialog
import com.lorsavan.view.NonScrollRecyclerView
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
import com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener
import com.google.android.gms.maps.GoogleMap.OnMyLocationClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.evnono.firebase.C
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.FirebaseProvider
import com.evnono.firebase.R
import com.evnono.firebase.User
import com.evnono.firebase.transport.model.TravelSession
import com.evnono.firebase.transport.model.VehiclePosition

/**
 * Acts as its own map-ready, camera-move and my-location callback, so those callbacks reach the
 * methods below only after they are registered on the map.
 */
class MapActivity : AppCompatActivity(), OnMyLocationButtonClickListener,
    OnMyLocationClickListener, OnMapReadyCallback, OnCameraMoveListener {
    private var map: GoogleMap? = null

    /**
     * Set by any camera move and cleared only by the my-location button; while it is true,
     * moveToLocation does nothing.
     */
    private var onCameraMoved = false
    private var locationPermissionGranted = false
    /**
     * Read once when the activity is constructed; setupOnMapReady dereferences it with !!, so it
     * must be non-null by the time the map is ready.
     */
    private var user: User? = FirebaseConfiguration.user
    private var travelSession: TravelSession? = null
    private var sheetBehavior: BottomSheetBehavior<*>? = null
    private var busLocation: LatLng? = null
    /**
     * Flips on each my-location button press so that presses alternate between the device position
     * and the bus.
     */
    private var toggleFocus = false
    /**
     * Holds the session-document listener so a new subscription can replace the old one and
     * onDestroy can remove it.
     */
    private var statusListener: ListenerRegistration? = null


    private val TAG: String = MapActivity::class.java.simpleName
    private val TRAVEL_SESSION = "TRAVEL_SESSION"


    companion object {
        /**
         * The extra key must stay equal to TRAVEL_SESSION, because onCreate reads the session back
         * under that constant.
         */
        fun open(context: Context, travelSession: TravelSession?) {
            context.startActivity(
                Intent(context, MapActivity::class.java)
                    .putExtra("TRAVEL_SESSION", travelSession)
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        // Runs before the map exists; if permission is granted later, the result callback enables
        // the location layer only when the map is already set.
        getLocationPermission()
        travelSession = intent.getParcelableExtra(TRAVEL_SESSION) as TravelSession?
        sheetBehavior = BottomSheetBehavior.from(findViewById<RelativeLayout>(R.id.bottom_sheet))
        setupMap()
    }

    /**
     * Must match the branch in onRequestPermissionsResult, or a grant there never sets
     * locationPermissionGranted.
     */
    private val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1

    private fun setupMap() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        setupOnMapReady()
    }

    /**
     * Order matters: details are filled first, then the driver or rider flow overwrites the
     * button, then the status listener starts. stopLocationTracking also calls this to reset the
     * screen.
     */
    private fun setupOnMapReady() {
        map?.mapType = GoogleMap.MAP_TYPE_TERRAIN
        initLocationProviderClient()
        setDriverAndRouteDetails()
        if (user!!.isDriver)
            setupDriverFlow()
        else setupUserFlow()

        // The session subscription starts after the flow is chosen, because its first snapshot may
        // switch a driver's button to Stop.
        updateVehicleStatus()
    }


    private fun setupUserFlow() {
        if (travelSession != null) {
            // The session is copied into a local so the call button keeps the driver number even
            // after travelSession is set to null.
            val session = travelSession!!
            findViewById<TextView>(R.id.tvBottomSheetTitle)?.text =
                travelSession?.routeName
            findViewById<TextView>(R.id.tvBottomSheetSubtitle)?.text =
                travelSession?.vehicleRegNo
            findViewById<TextView>(R.id.tvStatus).text = "Call"
            findViewById<FloatingActionButton>(R.id.fab).isEnabled = true
            findViewById<FloatingActionButton>(R.id.fab).setImageResource(R.drawable.ic_phone_call)
            findViewById<FloatingActionButton>(R.id.fab).backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorWhite))
            findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
                callIntent(
                    session.driverNumber
                )
            }

            // Riders see the position list and route as soon as the screen opens. Drivers get them
            // only once tracking starts.
            updateBottomSheetTrackingList()
        }
    }


    private fun getLocationPermission() {
        if (C.isLocationPermissionGranted(this)) {
            locationPermissionGranted = true
        } else {
            C.requestLocationPermissions(
                this,
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The flag is cleared first and set again only when this request code comes back with a
        // grant. An empty result array, which means a cancelled request, leaves it false.
        locationPermissionGranted = false
        when (requestCode) {
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted = true
                    // If the map is not ready yet, this call does nothing, and onMapReady repeats
                    // the setup later.
                    initLocationProviderClient()
                }
            }
            else -> {
                // Ignore all other requests.
            }
        }
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Registers the camera and my-location listeners only when permission is held; without
     * permission it requests permission again instead.
     */
    private fun initLocationProviderClient() {
        try {
            if (map != null) {
                if (locationPermissionGranted) {
                    map!!.setOnCameraMoveListener(this)
                    map!!.setOnMyLocationButtonClickListener(this)
                    map!!.setOnMyLocationClickListener(this)
                    // Enabling the location layer throws SecurityException without permission,
                    // which the catch below logs.
                    map!!.isMyLocationEnabled = true
                    map!!.uiSettings?.isMyLocationButtonEnabled = true
                } else {
                    getLocationPermission()
                }
            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        }
    }


    /**
     * Also called after a start attempt succeeds or fails, to replace the temporary "Starting
     * Bus.." title and subtitle.
     */
    private fun setDriverAndRouteDetails() {
        if (travelSession != null) {
            findViewById<TextView>(R.id.tvDriverDetails)?.text = "Driver Name   : ${travelSession?.driverName}" +
                    "\nPhone No.       : ${travelSession?.driverNumber}" +
                    "\nVehicle R.No   : ${travelSession?.vehicleRegNo}" +
                    "\n"
            findViewById<TextView>(R.id.tvRouteDetails)?.text = travelSession?.routeDetails

            findViewById<TextView>(R.id.tvBottomSheetTitle)?.text = travelSession?.routeName
            findViewById<TextView>(R.id.tvBottomSheetSubtitle)?.text = travelSession?.vehicleRegNo
        }
    }

    private fun updateVehicleStatus() {
        if (travelSession != null) {
            val currentSession = travelSession!!
            val firebaseFirestore = currentSession.updateListener(currentSession.id)
            // Any previous registration is removed first, so calls from setupOnMapReady and from a
            // successful start leave a single listener.
            statusListener?.remove()
            statusListener = firebaseFirestore?.addSnapshotListener { snapshot, exception ->
                if (exception != null) return@addSnapshotListener
                // The parsed session is used only inside this callback. The travelSession field
                // keeps the status it arrived with, and isTrackingInProgress reads that status.
                val updatedTravelSession = snapshot?.toObject(TravelSession::class.java)

                /**
                 * updating the status of vehicle
                 * based on the updated travel session
                 */
                if (travelSession?.driverId == user?.id) {
                    // For the session's own driver, any status other than "Stopped", including
                    // null, calls startLocationTracking again on every snapshot.
                    if (updatedTravelSession?.status != "Stopped")
                        startLocationTracking()
                    // Mirrors status and session id into the vehicle document keyed by md5 of the
                    // registration number. The !! throws if the snapshot or its vehicleRegNo is
                    // null.
                    FirebaseProvider.vehicleCR?.document(md5(updatedTravelSession?.vehicleRegNo!!))
                        ?.update(
                            "status", updatedTravelSession?.status,
                            "sessionId", currentSession.id
                        )
                } else if (findViewById<LinearProgressIndicator>(R.id.progressIndicator).visibility == View.VISIBLE
                    && updatedTravelSession?.status == "Stopped"
                ) {
                    // The indicator's visibility is checked before it is updated below, so the
                    // dialog shows only on a change from Running to Stopped. A rider who opens the
                    // screen on a stopped session sees no dialog unless the indicator was already
                    // visible.
                    showSessionExpiredDialog()
                }

                // showing bus running progress indicator if the status of the vehicle is running
                findViewById<LinearProgressIndicator>(R.id.progressIndicator).visibility =
                    if (updatedTravelSession?.status == "Running") View.VISIBLE
                    else View.GONE
            }
        }
    }

    private fun showSessionExpiredDialog() {
        if (travelSession == null) return
        try {
            MaterialStyledDialog.Builder(this)
                .setTitle("Bus Stopped")
                .setDescription("This tracking has been stopped!")
                .setPositiveText("Okay")
                .onPositive { dialog, _ -> finish() }
                .withDialogAnimation(true)
                .setHeaderColor(R.color.red)
                .setIcon(R.drawable.ic_school_bus)
                .show()
        } catch (ignored: Exception) {
            // If the dialog cannot be built or shown, a toast carries the same message, and the
            // screen closes either way.
            showToast(this, "This tracking has been stopped!")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        statusListener?.remove()
        statusListener = null
        // The button is disabled only while a start request is pending, so leaving the screen in
        // that window stops the session that was being started.
        if (findViewById<FloatingActionButton>(R.id.fab) != null && !findViewById<FloatingActionButton>(
                R.id.fab
            ).isEnabled && travelSession != null
        ) {
            travelSession?.stop()
        }
        travelSession = null
    }

    private fun stopLocationTracking() {
        // The service is stopped before the screen is reset to the driver flow. stopTracking
        // finishes the activity right after this.
        MyLocationTrackingService.stopTracking(this)
        setupOnMapReady()
    }

    private fun setupDriverFlow() {
        focusMyCurrentLocation()
        findViewById<FloatingActionButton>(R.id.fab).isEnabled = true
        findViewById<TextView>(R.id.tvStatus).text = "Start"
        findViewById<FloatingActionButton>(R.id.fab).setImageResource(R.drawable.ic_start)
        findViewById<FloatingActionButton>(R.id.fab).backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorWhite))
        // Starting is confirmed through a countdown dialog. Its first lambda starts the session;
        // its second does nothing.
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { showTimerToStartSession() }
    }

    private fun showTimerToStartSession() {
        CountDownDialog(this, 10_000, { createNewVehicleTravelSession() }, {})
            .setTitleText("Route Starting")
            .setTimerCancelMessage("Tracking Canceled")
            .show()
    }

    private fun showTimerToStopSession() {
        playErrorSound(this)
        // The stop countdown is 5_000 against 10_000 for starting. Its first lambda runs
        // stopTracking.
        CountDownDialog(this, 5_000, { stopTracking() }, {})
            .setBackgroundColor(R.color.red)
            .setTitleText("Stopping")
            .show()
    }


    private fun createNewVehicleTravelSession() {
        // Disabling the button blocks repeated starts and marks the start as pending for
        // onDestroy.
        findViewById<FloatingActionButton>(R.id.fab)?.isEnabled = false
        findViewById<TextView>(R.id.tvBottomSheetTitle)?.text = "Starting Bus.."
        findViewById<TextView>(R.id.tvBottomSheetSubtitle)?.text =
            "Please don't press back button."
        showToast(this, "Starting")
        travelSession?.start()
            ?.addOnSuccessListener {
                findViewById<FloatingActionButton>(R.id.fab)?.isEnabled = true
                setDriverAndRouteDetails()
                // Subscribing again after a successful start lets the next session snapshot call
                // startLocationTracking and flip the button to Stop.
                updateVehicleStatus()
                showToast(this, "Tracking started")
            }?.addOnCanceledListener {
                findViewById<FloatingActionButton>(R.id.fab)?.isEnabled = true
                showToast(this, "Failed to start route")
            }?.addOnFailureListener {
                findViewById<FloatingActionButton>(R.id.fab)?.isEnabled = true
                setDriverAndRouteDetails()
                showToast(this, "Failed to start route")
            }
    }


    /**
     * Runs on each non-stopped snapshot for the driver, so the service start call, horn sound and
     * button change repeat on each update.
     */
    private fun startLocationTracking() {
        try {
            MyLocationTrackingService.startTracking(this, travelSession)
            println("Location tracking..")
            playSound(R.raw.tone_car_horn)
            findViewById<TextView>(R.id.tvStatus).text = "Stop"
            findViewById<FloatingActionButton>(R.id.fab).setImageResource(R.drawable.ic_stop)
            findViewById<FloatingActionButton>(R.id.fab).backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red))
            findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { showTimerToStopSession() }

            // Adds another position-query listener each time it runs; nothing here keeps or
            // removes that registration.
            updateBottomSheetTrackingList()
        } catch (ex: SecurityException) {
            ex.printStackTrace()
        }
    }


    private fun stopTracking() {
        showToast(this, "Stopping..")
        // On failure, only a toast is shown, and the session and screen stay as they were.
        travelSession?.stop()
            ?.addOnSuccessListener {
                map?.clear()
                showToast(this, "Tracking Stopped")
                stopLocationTracking()
                // travelSession is set to null before finish, so onDestroy skips its stop call and
                // has nothing left to stop.
                travelSession = null
                playSound(R.raw.tone_car_horn)
                finish()
            }?.addOnFailureListener { ex ->
                showToast(this, ex.message)
            }
    }

    private fun updateBottomSheetTrackingList() {
        travelSession?.id?.let {
            // Positions for this session are ordered newest first, so index 0 in drawRoute is the
            // latest fix.
            FirebaseProvider.vehiclePositionCR?.whereEqualTo("sessionId", it)
                ?.orderBy("timestamp", Query.Direction.DESCENDING)
                ?.addSnapshotListener { value, error ->
                    if (error == null) {
                        val vehiclePositions = value?.documents?.map { queryDocumentSnapshot ->
                            queryDocumentSnapshot.toObject(
                                VehiclePosition::class.java
                            )
                        }
                        // Each snapshot replaces the adapter with the full current list rather
                        // than updating items.
                        findViewById<NonScrollRecyclerView>(R.id.rvList).adapter =
                            TrackingLocationAdapter(
                                vehiclePositions, false
                            )

                        drawRoute(vehiclePositions)
                    }
                }
        }
    }

    /**
     * Clears the map and redraws every marker. For example, positions [p3, p2, p1] put a bus icon
     * at p3, dots at p2 and p1, and record p3 as busLocation. A null entry or coordinate throws
     * through !!.
     */
    private fun drawRoute(vehiclePositions: List<VehiclePosition?>?) {
        if (!vehiclePositions.isNullOrEmpty()) {
            map?.clear()

            for ((index, vehiclePosition) in vehiclePositions.withIndex()) {
                val position =
                    LatLng(
                        vehiclePosition?.latitude!!,
                        vehiclePosition.longitude!!
                    )
                val icon =
                    if (index == 0) R.drawable.bus else R.drawable.ic_location_dot

                map?.addMarker(
                    MarkerOptions()
                        .position(position)
                        .title(vehiclePosition.address)
                        .icon(BitmapDescriptorFactory.fromResource(icon))
                )
            }

            busLocation =
                LatLng(
                    vehiclePositions.first()?.latitude!!,
                    vehiclePositions.first()?.longitude!!
                )
            // The camera moves to the bus only if the user has not moved the camera since the last
            // my-location press.
            moveToLocation(busLocation)
        }
    }

    /**
     * Sequence with busLocation set and toggleFocus false: the first press centers on the device
     * and sets toggleFocus true; the second press goes to the bus and sets it back to false.
     * Without busLocation, every press focuses the device.
     */
    override fun onMyLocationButtonClick(): Boolean {
        // The flag is reset so that the moves requested here are not suppressed by an earlier pan.
        onCameraMoved = false

        val focusBus = busLocation != null && toggleFocus
        if (focusBus)
            moveToLocation(busLocation)
        else {
            focusMyCurrentLocation()
        }

        toggleFocus = !toggleFocus

        // Returning false lets the map also run its default move to the device location; true
        // consumes the press when the bus is focused.
        return focusBus
    }

    override fun onMyLocationClick(location: Location) {
        moveToLocation(LatLng(location.latitude, location.longitude))
    }

    private val DEFAULT_ZOOM = 15

    /**
     * Skipped when location is null or after any camera move. Because onCameraMove also fires
     * during animations, one completed move blocks later automatic moves until the button resets
     * the flag.
     */
    private fun moveToLocation(location: LatLng?) {
        if (!onCameraMoved && location != null) {
            val update =
                CameraUpdateFactory.newLatLngZoom(
                    location,
                    DEFAULT_ZOOM.toFloat()
                )
            map?.animateCamera(update)
        }
    }

    /**
     * Back first collapses an expanded sheet. During the driver's own running session, back sends
     * the task to the background instead of closing the screen.
     */
    override fun onBackPressed() {
        if (sheetBehavior != null && sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else if (isTrackingInProgress()) {
            moveTaskToBack(true)
        } else super.onBackPressed()
    }

    override fun onCameraMove() {
        onCameraMoved = true
    }

    private fun isTrackingInProgress(): Boolean {
        // Uses the status stored in travelSession at launch, not the latest snapshot.
        return user?.isDriver == true && user?.id == travelSession?.driverId && travelSession?.status == "Running"
    }

    /**
     * Chains availability, then the last known location, then a camera move. Both helpers return
     * null without permission, so the chain stops silently, and a null last location moves
     * nothing.
     */
    private fun focusMyCurrentLocation() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        getLocationAvailability(fusedLocationClient)
            ?.addOnSuccessListener({ locationAvailability ->
                if (locationAvailability.isLocationAvailable) {
                    getLastLocation(fusedLocationClient)?.addOnCompleteListener(this) { task ->
                        if (task.isSuccessful) {
                            val lastKnownLocation = task.result
                            lastKnownLocation?.let {
                                moveToLocation(LatLng(it.latitude, it.longitude))
                            }
                        }

                    }
                }
            })
    }

    /**
     * Returns null when permission is not granted or the call throws SecurityException; callers
     * treat null as "do nothing".
     */
    private fun getLocationAvailability(
        fusedLocationProviderClient: FusedLocationProviderClient,
    ): Task<LocationAvailability>? {
        try {
            if (locationPermissionGranted) {
                return fusedLocationProviderClient.locationAvailability
            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        }
        return null
    }

    /**
     * Same permission guard as getLocationAvailability. The returned task's result can itself be
     * null when no fix is cached.
     */
    private fun getLastLocation(
        fusedLocationProviderClient: FusedLocationProviderClient,
    ): Task<Location>? {
        try {
            if (locationPermissionGranted) {
                return fusedLocationProviderClient.lastLocation
            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        }
        return null
    }


}

/*
 * Shows one transport route on a map for the driver and, once the driver starts it, sends each
 * device location to the transport API. onCreate reads the route item from the intent and loads
 * the map asynchronously. onMapReady then connects a GoogleApiClient when location permission is
 * granted. The start button runs a countdown dialog, then startLive requests fused location
 * updates, whose callback feeds onLocationChanged. That method geocodes the position, redraws the
 * bus marker, posts the location and raises a notification. Server replies arrive in
 * onTaskCompleted: a stop list starts a directions download through FetchUrl and then ParserTask,
 * which saves and draws the route line, while live-location replies move the bus marker.
 */
package khee.app.vidya.transport

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.os.AsyncTask
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.messaging.FirebaseMessaging

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.notification.NotificationHandler
import khee.app.vidya.transport.api.GetLiveLocation
import khee.app.vidya.transport.api.GetRouteList
import khee.app.vidya.transport.api.GetStopList
import khee.app.vidya.transport.api.SendCurrentLocation
import khee.app.vidya.utils.DataParser

import org.json.JSONObject

/**
 * Besides being the screen, the activity is its own map-ready callback, API-client listener,
 * location listener and network-reply listener, so all results come back through the overrides
 * below.
 */
class DriverMapActivity : BaseActivity(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationListener, TaskCompleteListener {

    /**
     * Assigned only in onMapReady; until then any access throws, which is why updateStopsPositions
     * checks isInitialized first.
     */
    lateinit var mMap: GoogleMap
    private lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Stays null until startLocationUpdates runs, so stopLive removes updates only after tracking
     * has actually been started.
     */
    private var mLocationCallback: LocationCallback? = null
    private lateinit var mLastLocation: Location
    /**
     * Assigned in both onConnected and startLocationUpdates; the request built in
     * startLocationUpdates is the one passed to requestLocationUpdates.
     */
    private lateinit var mLocationRequest: LocationRequest
    /**
     * Whether this animation is running serves as the live/stopped state: onMapOptionClick reads
     * isRunning to choose between starting and stopping.
     */
    private lateinit var animBG: AnimationDrawable
    /**
     * Stop coordinates from GetStopList.getAllStops, used only to build the directions URL for the
     * route line.
     */
    private lateinit var mActualStops: ArrayList<LatLng>
    /**
     * Empty until a stop-list reply arrives, and updateStopsPositions does nothing while it is
     * empty.
     */
    private var mStopList: ArrayList<GetStopList.StopItem> = arrayListOf()

    /**
     * Target of the GPS button. It is set to the last stop by updateStopsPositions and then
     * overwritten by each bus position.
     */
    private var mBusLatLng: LatLng? = null
    private var mBusMarker: Marker? = null
    /**
     * Kept so onDestroy can cancel a countdown that is still running when the activity goes away.
     */
    private var mCountDown: CountDownTimer? = null
    /**
     * Saved by ParserTask so that updateStopsPositions can draw the route again after mMap.clear()
     * erases it.
     */
    private var mRouteLine: PolylineOptions? = null

    val TAG = "MapsActivity"
    /**
     * 1000 * 60 gives 60000 ms between requested updates; FASTEST_INTERVAL allows updates as often
     * as every 10000 ms.
     */
    val UPDATE_INTERVAL = (1000 * 60).toLong()
    val FASTEST_INTERVAL: Long = (1000 * 10).toLong()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        setTaskCompleteListener(this)

        // The ImageView background must be an AnimationDrawable in the layout, otherwise this cast
        // throws.
        animBG = (findViewById<ImageView>(R.id.imgBusLogo).background) as AnimationDrawable

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        val fragmentRouteInfo =
            supportFragmentManager.findFragmentById(R.id.fragmentRouteInfo) as RouteInfoFragment
        val fragmentUserList =
            supportFragmentManager.findFragmentById(R.id.fragmentUserList) as TransportUserListFragment

        // The route arrives as a Serializable extra under the key "/api/transportAPI"; the cast
        // throws if the extra is missing or of another type.
        val routeItem = intent.getSerializableExtra("/api/transportAPI") as GetRouteList.RouteItem
        val intRouteID = routeItem.routeId as Int
        fragmentRouteInfo.setRouteInfo(intRouteID)

        findViewById<TextView>(R.id.tvRouteName).text = routeItem.routeName
        findViewById<TextView>(R.id.tvVehicleNumber).text = routeItem.vehicleName

        // Topic name is "ROUTE_" plus the id, e.g. route 7 subscribes to "ROUTE_7".
        FirebaseMessaging.getInstance().subscribeToTopic("ROUTE_" + routeItem.routeId)
    }

    /**
     * Builds a high-accuracy request with the 60 s and 10 s intervals, then registers a callback
     * with the fused provider; called from startLive each time tracking starts.
     */
    private fun startLocationUpdates() {

        mLocationRequest = LocationRequest()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = UPDATE_INTERVAL
        mLocationRequest.fastestInterval = FASTEST_INTERVAL

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        val locationSettingsRequest = builder.build()

        LocationServices.getSettingsClient(this)
            .checkLocationSettings(locationSettingsRequest)

        // Forwards fused-provider results into onLocationChanged, the same path a framework
        // LocationListener update would take.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    onLocationChanged(locationResult.lastLocation)
                }
            }
        }

        // On API 23 and above updates are requested only with fine location granted; below 23
        // the permission is granted at install.
        if (SDK_INT >= 23) {
            if (mLocationCallback != null && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                mLocationCallback?.let {
                    LocationServices.getFusedLocationProviderClient(this)
                        .requestLocationUpdates(
                            mLocationRequest,
                            it, Looper.myLooper()!!
                        )
                }
            }
        } else {
            mLocationCallback?.let {
                LocationServices.getFusedLocationProviderClient(this)
                    .requestLocationUpdates(mLocationRequest, it, Looper.myLooper()!!)
            }
        }
    }

    /**
     * Dispatches on the clicked view's id; ids not listed here are ignored.
     */
    fun onMapOptionClick(v: View) {
        when (v.id) {
            R.id.imgInfo -> {
                findViewById<LinearLayout>(R.id.llRouteInfoLayout).visibility = View.VISIBLE
            }

            R.id.imgUser -> {
                findViewById<LinearLayout>(R.id.llUserListLayout).visibility = View.VISIBLE
            }

            R.id.imgGps -> {
                mBusLatLng?.let {
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLng(it)
                    )
                    // The camera first jumps to the bus position and then animates the zoom to
                    // level 13. With no known position, the button does nothing.
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(13.0f))
                }
            }

            R.id.fabStartOrStopRoute -> {
                // A stopped animation means tracking is off, so the click starts the countdown;
                // otherwise a confirmation dialog calls stopLive on OK.
                if (!animBG.isRunning) {
                    startVehicleTracking()
                } else {
                    MaterialStyledDialog.Builder(this)
                        .setTitle("Stop")
                        .setDescription("Do you want to stop the route tracking?")
                        .setPositiveText("OK")
                        .onPositive { dialog, which -> stopLive() }
                        .withDialogAnimation(true)
                        .setHeaderColor(R.color.red50)
                        .setIcon(R.drawable.ic_circle_error_yellow)
                        .show()
                }
            }

            R.id.imgSettings -> {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    /**
     * Stores the map, then asks for permission through the BaseActivity helpers if it is missing.
     * The API client is built only when fine location is already granted (or on API levels below
     * 23), so a first launch without permission leaves mGoogleApiClient uninitialised.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        //If use doesn't provide permission to use map show the dialog to grant permission
        if (isLocationPermissionGranted(this)) {
            mMap.isMyLocationEnabled = true
        } else {
            getLocationPermission(this)
        }

        if (SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                buildGoogleApiClient()
                mMap.isMyLocationEnabled = true
            }
        } else {
            buildGoogleApiClient()
            mMap.isMyLocationEnabled = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down in this order: stop location updates and reset the UI, cancel any pending
        // countdown, then disconnect the client only if onMapReady built it.
        stopLive()
        mCountDown?.cancel()
        if (this::mGoogleApiClient.isInitialized) mGoogleApiClient.disconnect()
    }

    /**
     * Performs a blocking HTTP GET and joins the response lines with no separators. data is
     * assigned only after the whole body is read, so any exception yields an empty string. Called
     * from FetchUrl's background thread.
     */
    private fun downloadUrl(strUrl: String): String {
        var data = ""
        var iStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null

        try {
            val url = URL(strUrl)

            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.connect()

            iStream = urlConnection.inputStream
            val br = BufferedReader(InputStreamReader(iStream))
            val sb = StringBuffer()

            var line: String? = br.readLine()
            while (line != null) {
                sb.append(line)
                line = br.readLine()
            }

            data = sb.toString()
            Log.d("downloadUrl", data.toString())
            br.close()
        } catch (e: Exception) {
            Log.d("Exception", e.toString())
        } finally {
            // Closing the stream and disconnecting in finally runs on success and on failure
            // alike.
            iStream?.close()
            urlConnection?.disconnect()
        }
        return data
    }

    @Synchronized
    private fun buildGoogleApiClient() {
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API).build()
        mGoogleApiClient.connect()
    }

    override fun onConnected(bundle: Bundle?) {
        mLocationRequest = LocationRequest()
        mLocationRequest.interval = 1000
        mLocationRequest.fastestInterval = 1000
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    override fun onConnectionSuspended(i: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    /**
     * Handles every fix in one fixed order. It geocodes the position, redraws the bus marker
     * locally, sends the position to the server for the intent's route, and then posts a "LIVE"
     * notification carrying the address.
     */
    override fun onLocationChanged(location: Location) {
        mLastLocation = location
        val latLng = LatLng(location.latitude, location.longitude)
        val completeAddress = getCompleteAddressString(location.latitude, location.longitude)

        val locationItem = GetLiveLocation().LocationItem()
        locationItem.latitude = location.latitude.toString()
        locationItem.longitude = location.longitude.toString()
        locationItem.locationName = completeAddress
        locationItem.time = "00:00"

        updateBusLocation(locationItem)

        Log.i(
            TAG,
            " LatLong [" + locationItem.latitude + ", " + locationItem.longitude + "], LocationName = " + locationItem.locationName + "  "
        )

        // The routeId set just below is the id taken from the intent.
        val request = SendCurrentLocation().Request()
        // The route id is read from the intent again on every fix, with the same casts as in
        // onCreate.
        request.routeId = (intent.getSerializableExtra("/api/transportAPI") as GetRouteList.RouteItem).routeId as Int
        request.latitude = location.latitude.toString()
        request.longitude = location.longitude.toString()
        request.locationName = completeAddress
        NetworkOperationService.makeTransportCall(this, NetworkConfig.TRANSPORT_SEND_CURRENT_LOCATION, request)

        NotificationHandler.sendNotification(
            this, request.routeId, "LIVE",
            request.locationName, false, 0
        )
    }

    /**
     * Returns the first address line of the nearest match. Any failure returns an empty string: a
     * geocoder exception, or an empty result list where addresses[0] throws and is caught. For
     * example, a point with no known address yields "".
     */
    private fun getCompleteAddressString(LATITUDE: Double, LONGITUDE: Double): String {
        var strAdd = ""
        val geocoder = Geocoder(this, Locale.getDefault())

        try {
            val addresses: List<Address> = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
            val address: String = addresses[0].getAddressLine(0)

            strAdd = address
            Log.w(TAG, "Address :$strAdd")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w(TAG, "Canont get Address!")
        }
        return strAdd
    }

    /**
     * Switches the button to its stop style and loops the bus animation, so animBG.isRunning
     * becomes true, then begins location updates and shows "Live".
     */
    public fun startLive() {
        findViewById<ImageView>(R.id.fabStartOrStopRoute).setBackgroundResource(R.drawable.bg_button_delete)
        animBG = (findViewById<ImageView>(R.id.imgBusLogo).background) as AnimationDrawable
        animBG.isOneShot = false
        animBG.start()
        startLocationUpdates()
        findViewById<TextView>(R.id.tvStatus).text = "Live"
    }

    /**
     * Sets a fresh anim_bus_live drawable and re-reads animBG so the next startLive animates a new
     * instance. The update removal is skipped when tracking never started, but the toast and text
     * still show, e.g. when onDestroy calls this.
     */
    private fun stopLive() {
        findViewById<TextView>(R.id.tvStatus).text = "Stopped"
        Toast.makeText(this@DriverMapActivity, "Stopped!", Toast.LENGTH_LONG).show()
        findViewById<ImageView>(R.id.fabStartOrStopRoute).setBackgroundResource(R.drawable.bg_button_theme)
        if (animBG.isRunning) animBG.stop()
        findViewById<ImageView>(R.id.imgBusLogo).background =
            ContextCompat.getDrawable(applicationContext, R.drawable.anim_bus_live)
        animBG = (findViewById<ImageView>(R.id.imgBusLogo).background) as AnimationDrawable
        mLocationCallback?.let {
            LocationServices.getFusedLocationProviderClient(this)
                .removeLocationUpdates(it)
        }
    }

    /**
     * Shows a non-cancelable dialog with an 11000 ms countdown ticking every 1000 ms. Only the
     * Cancel text or the countdown reaching zero closes it.
     */
    private fun startVehicleTracking() {

        val dialog = Dialog(this)// custom dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.view_dialog_countdown)
        dialog.setCancelable(false)

        val tvTimer: TextView = dialog.findViewById(R.id.tvTimer)
        val tvCancel: TextView = dialog.findViewById(R.id.tvCancel)

        val countDown = object : CountDownTimer(11000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, truncated; e.g. 7400 ms left shows "7".
                tvTimer.text = (millisUntilFinished / 1000).toInt().toString() + ""
            }

            // When the countdown completes, it dismisses the dialog and starts live tracking,
            // which is the only path from the start button to startLive.
            override fun onFinish() {
                showSuccessMessage("RouteItem Started !")
                dialog.dismiss()
                startLive()
            }
        }

        countDown.start()
        mCountDown = countDown

        tvCancel.setOnClickListener {
            dialog.dismiss()
            countDown.cancel()
            showErrorMessage("RouteItem Canceled !")
        }

        dialog.show()
    }

    /**
     * Back first hides whichever overlay panel is open. Only when neither is visible does the
     * activity handle back normally.
     */
    override fun onBackPressed() {
        val llRouteInfoLayout = findViewById<LinearLayout>(R.id.llRouteInfoLayout)
        val llUserListLayout = findViewById<LinearLayout>(R.id.llUserListLayout)
        if (llRouteInfoLayout.visibility == View.VISIBLE || llUserListLayout.visibility == View.VISIBLE) {
            llRouteInfoLayout.visibility = View.GONE
            llUserListLayout.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Redraws the whole map from the stop list. It does nothing until both the stops and the map
     * are available.
     */
    private fun updateStopsPositions() {
        if (mStopList.isNotEmpty()) {
            if (!this::mMap.isInitialized) return

            // clear() removes every marker and polyline, including the bus marker and the route
            // line drawn by ParserTask, so the saved route line is drawn again after it.
            mMap.clear()
            mRouteLine?.let { mMap.addPolyline(it) }
            for (stopItem in mStopList) {
                mMap.addMarker(
                    MarkerOptions()
                        .position(stopItem.getLatLng())
                        .title(stopItem.StopName)
                        .snippet("Morning: " + stopItem.MorningTime + ", Evening:" + stopItem.EveningTime)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin))
                )
            }

            // Points the GPS target and camera at the last stop at zoom 15. When called from
            // updateBusLocation, both are replaced by the bus position right afterwards.
            mBusLatLng = mStopList.last().getLatLng()
            mMap.moveCamera(CameraUpdateFactory.newLatLng(mStopList.last().getLatLng()))
            mMap.animateCamera(CameraUpdateFactory.zoomTo(15.0f))
        }
    }

    /**
     * Skips items whose coordinates do not give a LatLng. Otherwise it redraws the stops and puts
     * a single bus marker at the new position.
     */
    public fun updateBusLocation(locationItem: GetLiveLocation.LocationItem) {
        val busLatLng = locationItem.getLatLng() ?: return

        updateStopsPositions()

        mBusLatLng = busLatLng
        // When the stop list is empty, clear() is not called, so the previous bus marker must be
        // removed here to keep only one on the map.
        mBusMarker?.remove()
        mBusMarker = mMap.addMarker(
            MarkerOptions()
                .position(busLatLng)
                .title(locationItem.locationName)
                .snippet(locationItem.time)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bus_marker))
        )
        mMap.moveCamera(
            CameraUpdateFactory.newLatLng(busLatLng)
        )
        mMap.animateCamera(CameraUpdateFactory.zoomTo(15.0f))
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

    /**
     * Routes replies by apiUrl and then apiKey; any other combination is ignored.
     */
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
    ) {

        Log.e(TAG, "Response : " + intent.getStringExtra("API_VALUE"))
        if (apiUrl == "/api/transportAPI") {
            when (apiKey) {

                NetworkConfig.TRANSPORT_GET_STOPS_LIST -> {
                    val stopList = NetworkDataParser.parseJson(response, GetStopList::class.java)
                    mActualStops = stopList.getAllStops()
                    mStopList = stopList.StopList

                    // The route line is drawn later, after the directions download and parse
                    // finish; the stops are drawn right away below.
                    val url = MapUtils.getStopsUrl(mActualStops)
                    FetchUrl().execute(url)

                    updateStopsPositions()
                }

                NetworkConfig.TRANSPORT_GET_LIVE_LOCATION -> {
                    val liveLocation =
                        NetworkDataParser.parseJson(response, GetLiveLocation::class.java)

                    if (liveLocation.locationList.isNotEmpty()) {
                        // Only the newest entry of the returned list moves the bus marker; an
                        // empty list leaves the map unchanged.
                        updateBusLocation(liveLocation.locationList.last())
                    }
                }
            }
        } else if (apiUrl == "app.vidya.network.fcm.Notification") {
            when (apiKey) {
                // Key 100 from the notification path only redraws the stops and saved route line.
                100 -> {
                    updateStopsPositions()
                }
            }
        }
    }

    /**
     * Requests the stop list for a route; the reply comes back through onTaskCompleted under
     * TRANSPORT_GET_STOPS_LIST.
     */
    fun getActualRouteList(routeId: Int?) {
        val request = GetStopList().Request()
        request.RouteId = routeId
        NetworkOperationService.makeTransportCall(this, NetworkConfig.TRANSPORT_GET_STOPS_LIST, request)
    }

    /**
     * Downloads the directions response off the main thread, then hands the text to ParserTask
     * from onPostExecute on the main thread.
     */
    private inner class FetchUrl : AsyncTask<String, Void, String>() {

        override fun doInBackground(vararg url: String): String {
            var data = ""

            try {
                data = downloadUrl(url[0])
                Log.d("Background Task data", data.toString())
            } catch (e: Exception) {
                Log.d("Background Task", e.toString())
            }

            return data
        }

        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            val parserTask = ParserTask()
            parserTask.execute(result)
        }
    }

    private inner class ParserTask :
        AsyncTask<String, Int, List<List<HashMap<String, String>>>>() {

        /**
         * Parses the response with DataParser into paths, each a list of point maps. Any
         * exception, including an unparseable or empty string, returns null.
         */
        override fun doInBackground(vararg jsonData: String): List<List<HashMap<String, String>>>? {

            var jObject: JSONObject?
            var routes: List<List<HashMap<String, String>>>? = null

            try {
                jObject = JSONObject(jsonData[0])
                Log.d("ParserTask", jsonData[0].toString())
                val parser = DataParser()
                Log.d("ParserTask", parser.toString())

                routes = parser.parse(jObject)
                Log.d("ParserTask", "Executing routes")
                Log.d("ParserTask", routes!!.toString())

            } catch (e: Exception) {
                Log.d("ParserTask", e.toString())
                e.printStackTrace()
            }
            return routes
        }

        /**
         * lineOptions is replaced for each path, so only the last path's line is saved and drawn.
         * With two paths, only result[1] appears. An empty result list leaves lineOptions null and
         * nothing is drawn.
         */
        override fun onPostExecute(result: List<List<HashMap<String, String>>>?) {
            var points: ArrayList<LatLng>
            var lineOptions: PolylineOptions? = null

            if (result != null) {
                for (i in result.indices) {
                    points = ArrayList()
                    lineOptions = PolylineOptions()

                    val path = result[i]

                    for (j in path.indices) {
                        val point = path[j]
                        val lat = point["lat"]!!.toDouble()
                        val lng = point["lng"]!!.toDouble()
                        val position = LatLng(lat, lng)
                        points.add(position)
                    }

                    lineOptions.addAll(points)
                    lineOptions.width(10f)
                    lineOptions.color(Color.parseColor("#8000695C"))

                    Log.d("onPostExecute", "onPostExecute lineoptions decoded")
                }

                if (lineOptions != null) {
                    // Saved first so that later calls to updateStopsPositions, which clear the
                    // map, can draw it again.
                    mRouteLine = lineOptions
                    mMap.addPolyline(lineOptions)
                } else {
                    Log.d("onPostExecute", "without Polylines drawn")
                }
            } else {
                Log.d("onPostExecute", "result is null")
            }
        }
    }
}

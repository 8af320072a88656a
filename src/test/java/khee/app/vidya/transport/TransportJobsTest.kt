/*
 * Runs the transport screens against the test server and the Firestore instance: a manager adds a
 * vehicle and a route, a driver runs a route while the tracking service stores positions, the
 * session card opens the live map or the position history, and the driver map checks its location
 * settings. Tests read Firestore through the `institute` document to verify what the screens
 * wrote. `move` advances the main looper past the tracking interval and then simulates a GPS fix,
 * `positions` returns a session's stored positions newest first, and `rows` and `titles` read the
 * RecyclerView children that have been laid out. The FedGeocoder shadow is registered for the
 * whole class, and it turns a latitude into the address a test put into its shared map before
 * moving.
 */
package khee.app.vidya.transport

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evnono.firebase.transport.MapActivity
import com.evnono.firebase.transport.MyLocationTrackingService
import com.evnono.firebase.transport.RouteListActivity
import com.evnono.firebase.transport.SessionActivity
import com.evnono.firebase.transport.VehicleListActivity
import com.evnono.firebase.transport.model.Route
import com.evnono.firebase.transport.model.TravelSession
import com.evnono.firebase.transport.model.Vehicle
import com.evnono.firebase.transport.model.VehiclePosition
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import com.lorsavan.utlis.md5
import com.lorsavan.view.InboxListItem
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.chat.ChatTest
import khee.app.vidya.session.LocalSession
import khee.app.vidya.transport.api.GetRouteList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.Locale

/** Transport: vehicles and routes, the driver's run with its tracked positions, the travel-session card, the driver map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TransportJobsTest.FedGeocoder::class])
class TransportJobsTest {

    private val server = AppTest.startServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every document the screens write for this institute sits under this path, and the assertions
     * read it back from here.
     */
    private val institute = FirebaseFirestore.getInstance().collection("khee.app.vidya").document("institute_1")

    init {
        // This runs at construction, before any test body.
        ChatTest.remoteConfig()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theTransportManagerAddsAVehicleAndARouteForIt() {
        // This staff account gets the add action on the vehicle list, which the driver account
        // below does not.
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000005", "staff205")
        val vehicles = openVehicles(dashboard)
        shadowOf(vehicles).clickMenuItem(R.id.action_add)
        val addVehicle = AppTest.follow()
        // The registration number is typed in lower case; the saved vehicle holds it in upper
        // case, and its document id is md5 of that upper-case form.
        AppTest.type(addVehicle, R.id.etCapacity to "40", R.id.etRegistrationNo to "ka09ab1234", R.id.etVehicleName to "Bus 1")
        addVehicle.findViewById<View>(R.id.btnAdd).performClick()
        ChatTest.waitFor("the saved vehicle") { addVehicle.isFinishing }
        val vehicle = institute.collection("Vehicle").document(md5("KA09AB1234")).get().result.toObject(Vehicle::class.java)!!
        // A newly added vehicle is Available and its last field is an empty string.
        assertEquals(Vehicle("institute_1", 40, "KA09AB1234", "Bus 1", "Available", ""), vehicle)
        ChatTest.waitFor("the vehicle in the list") { titles(vehicles, R.id.rvVehicleList) == listOf("Bus 1") }

        // Clicking the single vehicle row opens that vehicle's route list.
        rows(vehicles, R.id.rvVehicleList).single().performClick()
        val routes = AppTest.follow()
        assertTrue(routes is RouteListActivity)
        shadowOf(routes).clickMenuItem(R.id.action_add)
        val addRoute = AppTest.follow()
        AppTest.type(addRoute, R.id.etRouteName to "Morning route", R.id.etRouteDetails to "Gate - Lake Road - School")
        addRoute.findViewById<View>(R.id.btnAdd).performClick()
        ChatTest.waitFor("the saved route") { addRoute.isFinishing }
        val route = institute.collection("Route").get().result.single().toObject(Route::class.java)
        // The route is tied to its vehicle by the same md5 document id.
        assertEquals(listOf(md5("KA09AB1234"), "Gate - Lake Road - School"), listOf(route.vehicleId, route.routeDetails))
        // The route list reuses the rvVehicleList id.
        ChatTest.waitFor("the route in the list") { titles(routes, R.id.rvVehicleList) == listOf("Morning route") }
    }

    @Test
    fun aDriverStartsARouteTheTrackedPositionsAreStoredAndStopEndsTheSession() {
        // Fine location is granted before login, so the map screen can start tracking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000004", "staff204")
        // The vehicle and route are written straight to the store rather than through the screens.
        Vehicle("institute_1", 40, "KA09AB1234", "Bus 1").saveVehicle()
        Route(vehicleId = md5("KA09AB1234"), routeName = "Morning route", routeDetails = "Gate - Lake Road - School").saveRoute()
        val vehicles = openVehicles(dashboard)
        // For this driver account the vehicle list has no add action.
        assertNull(vehicles.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_add))
        ChatTest.waitFor("the vehicle") { titles(vehicles, R.id.rvVehicleList) == listOf("Bus 1") }
        rows(vehicles, R.id.rvVehicleList).single().performClick()
        val routes = AppTest.follow()
        ChatTest.waitFor("the route") { titles(routes, R.id.rvVehicleList) == listOf("Morning route") }
        rows(routes, R.id.rvVehicleList).single().performClick()
        val map = AppTest.follow()
        assertTrue(map is MapActivity)
        ChatTest.waitFor("the start button") { map.findViewById<TextView>(R.id.tvStatus).text == "Start" }

        map.findViewById<View>(R.id.fab).performClick()
        // Eleven seconds of looper time lets the screen's delayed start work run before the status
        // is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        ChatTest.waitFor("the running session") { map.findViewById<TextView>(R.id.tvStatus).text == "Stop" }
        val session = institute.collection("TravelSession").get().result.single().toObject(TravelSession::class.java)
        assertEquals(listOf("Running", "staff_204", "Morning route", "KA09AB1234"), listOf(session.status, session.driverId, session.routeName, session.vehicleRegNo))
        val vehicle = institute.collection("Vehicle").document(md5("KA09AB1234")).get().result.toObject(Vehicle::class.java)!!
        // Starting the run marks the vehicle Running and links it to the new session's id.
        assertEquals(listOf("Running", session.id), listOf(vehicle.status, vehicle.sessionId))

        // the tracking service the screen started runs as the host runs it; the device reports two positions
        val tracking = Robolectric.buildService(MyLocationTrackingService::class.java, startedService(MyLocationTrackingService::class.java)).create().startCommand(0, 1)
        // FedGeocoder answers by latitude alone, so these two entries name the addresses of the
        // fixes below.
        FedGeocoder.addresses[12.30] = "Lake Road, Mysuru"
        FedGeocoder.addresses[12.31] = "Temple Street, Mysuru"
        // Three fixes are sent, the first two identical; only two positions are stored, so the
        // repeated fix adds no new entry.
        move(12.30, 76.64)
        move(12.30, 76.64)
        move(12.31, 76.65)
        ChatTest.waitFor("the positions") { positions(session.id).size == 2 }
        // The query sorts by timestamp descending, so the 12.31 fix (Temple Street) comes before
        // the 12.30 one (Lake Road).
        assertEquals(listOf("Temple Street, Mysuru", "Lake Road, Mysuru"), positions(session.id).map { it.address })
        val shown = (map as MapActivity).supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        ChatTest.waitFor("the markers") { shown.map.markers.map { it.title } == listOf("Temple Street, Mysuru", "Lake Road, Mysuru") }
        // The first marker uses the bus drawable.
        assertEquals(R.drawable.bus, shown.map.markers.first().options.icon!!.resourceId)

        map.findViewById<View>(R.id.fab).performClick()
        // Six seconds of looper time lets the stop work run, after which the map screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        ChatTest.waitFor("the stopped session") { map.isFinishing }
        val stopped = institute.collection("TravelSession").document(session.id!!).get().result.toObject(TravelSession::class.java)!!
        assertEquals("Stopped", stopped.status)
        assertTrue(stopped.endTime!!.isNotEmpty())
        // the screen sent the service its stop
        tracking.withIntent(startedService(MyLocationTrackingService::class.java)).startCommand(0, 2)
        assertTrue(shadowOf(tracking.get()).isStoppedBySelf)
    }

    @Test
    fun theDriverMapConnectsItsLocationClientAndMarksTheGpsPositionsOfTheLiveRun() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppTest.loginToDashboard(R.id.btnStaff, "2000000004", "staff204")
        // The route travels to DriverMapActivity as an extra under this key.
        val route = GetRouteList().RouteItem().apply { routeId = 1; routeName = "Morning route"; vehicleName = "Bus 1" }
        val map = Robolectric.buildActivity(DriverMapActivity::class.java, Intent(app, DriverMapActivity::class.java).putExtra("/api/transportAPI", route)).setup().get()
        val shown = map.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The location client is a private field, so reflection is used to check that it connects.
        val client = DriverMapActivity::class.java.getDeclaredField("mGoogleApiClient").apply { isAccessible = true }
        ChatTest.waitFor("the connected location client") { (client.get(map) as GoogleApiClient?)?.isConnected == true }

        map.findViewById<View>(R.id.fabStartOrStopRoute).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        ChatTest.waitFor("the live run") { map.findViewById<TextView>(R.id.tvStatus).text == "Live" }
        FedGeocoder.addresses[12.30] = "Lake Road, Mysuru"
        move(12.30, 76.64)
        // A fix at 12.30 must produce one marker titled by that latitude's address.
        ChatTest.waitFor("the bus marker") { shown.map.markers.map { it.title } == listOf("Lake Road, Mysuru") }
        // the screen's settings check answers from the GPS provider
        val check = { LocationServices.getSettingsClient(map).checkLocationSettings(LocationSettingsRequest.Builder().build()) }
        // The same settings check succeeds while the GPS provider is enabled and fails with
        // ApiException once it is disabled.
        assertTrue(check().isSuccessful)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertTrue(check().exception is ApiException)
    }

    @Test
    fun theRouteRequestGoesThroughEveryStopOfARouteSouthOfTheEquator() {
        val url = MapUtils.getStopsUrl(arrayListOf(LatLng(-12.05, -77.04), LatLng(-12.06, -77.03), LatLng(-12.07, -77.02)))
        // Negative coordinates must keep their minus signs and their order, each stop followed by
        // a `|`, with the last one followed by `&`.
        assertTrue(url, url.contains("waypoints=optimize:true|-12.05,-77.04|-12.06,-77.03|-12.07,-77.02|&"))
    }

    @Test
    fun theSessionCardListsTheSessionsAndOpensTheLiveMapOfARunningOneOrTheHistoryOfAStoppedOne() {
        val dashboard = AppTest.login(R.id.btnStudent, "1000000001", "student101")
        // the driver's phone ran the morning route and runs the evening one
        val morning = TravelSession(instituteId = "institute_1", driverId = "staff_204", driverName = "Gowda Mahesh", driverNumber = "9800000204",
            vehicleRegNo = "KA09AB1234", vehicleName = "Bus 1", routeName = "Morning route", routeDetails = "Gate - Lake Road - School")
        // The morning session is started, gets one position at battery 80, and is then stopped.
        morning.start()
        VehiclePosition(12.30, 76.64, "Lake Road, Mysuru", morning.id, 80).sendLocation()
        morning.stop()
        // Moving to the next second gives the evening session a later timestamp than the morning
        // one.
        ChatTest.nextSecond()
        // The copy clears endTime, because the morning session's stop filled it.
        val evening = morning.copy(routeName = "Evening route", endTime = "")
        evening.start()
        VehiclePosition(12.31, 76.65, "Temple Street, Mysuru", evening.id, 75).sendLocation()

        val card = dashboard.findViewById<View>(R.id.travelSessionCard)
        val list = { card.findViewById<RecyclerView>(R.id.rvList).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) as InboxListItem } } }
        // A row is found by its subtitle's prefix, which is the route name.
        val row = { route: String -> list().single { it.findViewById<TextView>(R.id.tvSubtitle).text.startsWith(route) } }
        // Rows are polled only once the adapter holds both sessions; the views appear after
        // layout.
        ChatTest.waitFor("the sessions") { card.findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount == 2 }
        ChatTest.waitFor("the session rows") { list().size == 2 }
        // Each row's count field shows its session's status: Running for evening and Stopped for
        // morning.
        assertEquals(listOf("Running", "Stopped"), listOf("Evening", "Morning").map { row(it).findViewById<TextView>(R.id.tvCount).text.toString() })

        row("Evening").performClick()
        val map = AppTest.follow()
        assertTrue(map is MapActivity)
        // A rider sees Call instead of Start or Stop, along with the driver's name and phone.
        ChatTest.waitFor("the rider's map") { map.findViewById<TextView>(R.id.tvStatus).text == "Call" }
        assertTrue(map.findViewById<TextView>(R.id.tvDriverDetails).text.startsWith("Driver Name   : Gowda Mahesh\nPhone No.       : 9800000204"))
        val shown = (map as MapActivity).supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        ChatTest.waitFor("the bus position") { shown.map.markers.map { it.title } == listOf("Temple Street, Mysuru") }

        row("Morning").performClick()
        val details = AppTest.follow()
        // A stopped session opens its position history, which lists each address together with its
        // battery level.
        ChatTest.waitFor("the position history") { "Lake Road, Mysuru \nBattery Level : 80" in AppTest.screenText(details) }
    }

    @Test
    fun theAdminFiltersTheSessionCardByStatusAndViewAllOpensTheFullListWhileARiderHasNoFilters() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000005", "staff205")
        // The three sessions, session0 to session2, are written directly, one for each status.
        listOf("Running", "Available", "Stopped").forEachIndexed { i, status ->
            institute.collection("TravelSession").document("session$i").set(TravelSession(id = "session$i", instituteId = "institute_1",
                vehicleRegNo = "KA09AB1234", vehicleName = "Bus 1", routeName = "Route $i", status = status, startTime = "2026-12-17 07:00:00", endTime = "2026-12-17 08:00:00"))
        }
        val card = dashboard.findViewById<View>(R.id.travelSessionCard)
        val shown = { card.findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount }
        // The admin card shows the status filters.
        assertTrue(card.findViewById<View>(R.id.trFilters).isShown)
        ChatTest.waitFor("the sessions") { shown() == 3 }

        // The Running filter leaves one of the three sessions.
        card.findViewById<View>(R.id.stateRunning).performClick()
        ChatTest.waitFor("the running session") { shown() == 1 }

        // View all opens SessionActivity, which lists all three sessions and has a Stopped filter
        // of its own.
        card.findViewById<View>(R.id.tvViewAll).performClick()
        val all = AppTest.follow()
        assertTrue(all is SessionActivity)
        val listed = { all.findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount }
        ChatTest.waitFor("the full list") { listed() == 3 }
        all.findViewById<View>(R.id.stateStopped).performClick()
        ChatTest.waitFor("the stopped session") { listed() == 1 }

        LocalSession.logout()
        // After logout, the student sees all three sessions, and the filter row is hidden.
        val rider = AppTest.login(R.id.btnStudent, "1000000001", "student101")
        val riderCard = rider.findViewById<View>(R.id.travelSessionCard)
        ChatTest.waitFor("the rider's sessions") { riderCard.findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount == 3 }
        assertTrue(!riderCard.findViewById<View>(R.id.trFilters).isShown)
    }

    private fun move(latitude: Double, longitude: Double) {
        // the tracking asks for a position every 10 s; each report is stamped to the second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        ChatTest.nextSecond()
        // Both wall time and elapsed-realtime time are set, as a location fix taken right now
        // would carry.
        val location = Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
        ChatTest.waitFor("the position") { true }
    }

    /**
     * The query filters on sessionId and sorts newest first, and the task result is read directly.
     */
    private fun positions(sessionId: String?): List<VehiclePosition> =
        institute.collection("VehiclePosition").whereEqualTo("sessionId", sessionId).orderBy("timestamp", com.google.firebase.firestore.Query.Direction.DESCENDING)
            .get().result.map { it.toObject(VehiclePosition::class.java) }

    /**
     * This takes started-service intents in order until it finds one for the given class; intents
     * for other services are consumed and lost.
     */
    private fun startedService(service: Class<*>): android.content.Intent {
        val shadow = shadowOf(app)
        var intent = shadow.nextStartedService
        while (intent.component?.className != service.name) intent = shadow.nextStartedService
        return intent
    }

    /** The travel-session card's settings icon (admin and driver) opens the vehicles. */
    private fun openVehicles(dashboard: Activity): Activity {
        val settings = dashboard.findViewById<View>(R.id.imgTransportSettings)
        assertTrue(settings.isShown)
        // the dashboard scrolls the card into the window
        settings.requestRectangleOnScreen(Rect(0, 0, settings.width, settings.height), true)
        assertTrue(settings.getGlobalVisibleRect(Rect()))
        settings.performClick()
        return AppTest.follow().also { assertTrue(it is VehicleListActivity) }
    }

    /**
     * Only the children the RecyclerView has laid out are returned, so callers poll until the
     * expected rows appear.
     */
    private fun rows(screen: Activity, list: Int): List<InboxListItem> =
        screen.findViewById<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) as InboxListItem } }

    private fun titles(screen: Activity, list: Int): List<String> = rows(screen, list).map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }

    /** The device's geocoder as the host feeds it: the address of each latitude the test names. */
    @Implements(Geocoder::class)
    class FedGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            addresses[latitude]?.let { listOf(Address(Locale.US).apply { setAddressLine(0, it) }) } ?: emptyList()

        companion object {
            // A companion object holds the map, so it is shared across all tests that run in the
            // same class loader.
            val addresses = HashMap<Double, String>()
        }
    }
}

/*
 * Background service that requests high-accuracy location fixes at 10-second intervals and turns
 * each fix into an address line. For each new, non-empty address it uploads a VehiclePosition for
 * the current travel session and refreshes one local notification. Control arrives only through
 * startService intents built by startTracking and stopTracking, which carry an action code and,
 * for start, the session. The session from the latest intent is shared state read by the location
 * callback. stopSelf leads to onDestroy, which removes the updates and the notification.
 */
package com.evnono.firebase.transport

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Build
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat

import com.lorsavan.utlis.getBatteryLevel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.evnono.firebase.R
import com.evnono.firebase.transport.model.TravelSession
import com.evnono.firebase.transport.model.VehiclePosition

import java.util.Locale

class MyLocationTrackingService : Service() {

    companion object {

        private const val TRAVEL_SESSION = "TravelSession"

        /**
         * Action codes carried under ACTION_TYPE. An intent without one reads as -1 and matches
         * neither code.
         */
        private const val ACTION_STOP_TRACKING = 0
        private const val ACTION_START_TRACKING = 1
        private const val ACTION_TYPE = "action_type"
        private const val INTERVAL_10_SEC = (10 * 1000).toLong()
        private const val FASTEST_INTERVAL_10_SEC = (10 * 1000).toLong()

        fun startTracking(context: Context, travelSession: TravelSession?) {
            context.startService(Intent(context, MyLocationTrackingService::class.java).also {
                it.putExtra(TRAVEL_SESSION, travelSession)
                it.putExtra(ACTION_TYPE, ACTION_START_TRACKING)
            })
        }

        fun stopTracking(context: Context) {
            context.startService(Intent(context, MyLocationTrackingService::class.java).also {
                it.putExtra(ACTION_TYPE, ACTION_STOP_TRACKING)
            })
        }
    }

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private var travelSession: TravelSession? = null

    private val locationRequest = LocationRequest.create().apply {
        interval = INTERVAL_10_SEC
        fastestInterval = FASTEST_INTERVAL_10_SEC
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    override fun onCreate() {
        super.onCreate()
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // One result may hold several fixes, and each is geocoded separately. That is a
            // blocking call running on the main looper that delivers these callbacks.
            for (location in locationResult.locations) {
                sendLocationToFirebase(LatLng(location.latitude, location.longitude))
            }
        }
    }
    private var lastAddress:String? = ""
    private fun sendLocationToFirebase(latLng: LatLng) {
        val address = getAddressFromLatLng(latLng)
        // Uploads only when the address changes, so fixes at A, A, B send A and B once each. Null
        // or empty addresses are dropped without touching lastAddress, which is updated even when
        // no session is set.
        if(address != lastAddress && !address.isNullOrEmpty()){
            lastAddress = address
            travelSession?.let {
                VehiclePosition(
                    latitude = latLng.latitude,
                    longitude = latLng.longitude,
                    placeDetails = address,
                    routeId = it.id,
                    batteryLevel = getBatteryLevel()
                ).sendLocation()
                showLocalNotification(it.routeName, address)
            }
        }
    }

    private fun getAddressFromLatLng(latLng: LatLng): String? {
        return try {
            val geocoder = Geocoder(this, Locale.getDefault())
            // Takes the first line of the single match. An empty result list throws on [0] and,
            // like an I/O error, ends in the catch, returning null.
            geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)!![0].getAddressLine(0)
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // Every intent replaces the session, so a stop intent, which carries none, clears it.
            // A start intent without a session keeps updates running but uploads nothing.
            travelSession = it.getParcelableExtra(TRAVEL_SESSION)
            when(it.getIntExtra(ACTION_TYPE, -1)){
                ACTION_START_TRACKING-> startTracking()
                ACTION_STOP_TRACKING-> stopSelf()
            }
        }
        // After the system kills and recreates the service, onStartCommand gets a null intent. The
        // session then stays null and no updates are requested until a new start intent arrives.
        return START_STICKY
    }

    private fun startTracking() {
        // Exceptions such as a missing location permission are printed and ignored, leaving the
        // service running without updates.
        try {
            fusedLocationProviderClient.requestLocationUpdates(locationRequest,
                locationCallback, Looper.getMainLooper())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopTracking() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        cancelNotification()
    }

    override fun onDestroy() {
        stopTracking()
        super.onDestroy()
    }


    /**
     * A fixed notification id means each new address replaces the previous text instead of
     * stacking. On Android O and later the channel is created before each post.
     */
    private fun showLocalNotification(title:String?, messageBody:String?,
                                      pendingIntent: PendingIntent?= null){
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId: String = getString(R.string.default_notification_channel_id)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_bus_notifition)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis())
                .setTicker(title)
                .setContentText(messageBody)
                .setAutoCancel(false)
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))

        pendingIntent?.let { notificationBuilder.setContentIntent(it) }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                resources.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // tracking notification id
        notificationManager.notify(3, notificationBuilder.build())
    }

    private fun cancelNotification() {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(3)
    }

    override fun onBind(intent: Intent): IBinder? = null
}

/*
 * Screen that collects a route name and details and saves them as a Route tied to the vehicle
 * passed in the launching intent. create puts the vehicle in as a parcelable extra, and onCreate
 * reads it back and wires the Add button to a validate-then-save step. On success the screen
 * closes. On failure it shows a toast and stays open.
 */
package com.evnono.firebase.transport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.lorsavan.utlis.md5
import com.lorsavan.utlis.showToast
import com.google.android.material.textfield.TextInputEditText
import com.evnono.firebase.C
import com.evnono.firebase.R
import com.evnono.firebase.transport.model.Route
import com.evnono.firebase.transport.model.Vehicle

class AddRouteActivity : AppCompatActivity() {

    private var vehicle: Vehicle? = null

    companion object{
        private const val VEHICLE = "VEHICLE"
        fun create(context: Context, route: Vehicle?){
            context.also { ctx ->
                ctx.startActivity(Intent(ctx, AddRouteActivity::class.java)
                    .putExtra(VEHICLE, route))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_route)
        clearUi()
        // Read before any click can happen, so createVehicle sees it. It is null when the intent
        // carried no vehicle.
        vehicle = intent.getParcelableExtra(VEHICLE)
        findViewById<Button>(R.id.btnAdd).setOnClickListener {
            createVehicle()
        }
    }
    private fun createVehicle() {
        if (findViewById<TextInputEditText>(R.id.etRouteName).text.isNullOrEmpty()) {
            findViewById<TextInputEditText>(R.id.etRouteName).error = "Minimum length is 1."
            return
        }
        if (findViewById<TextInputEditText>(R.id.etRouteDetails).text.isNullOrEmpty()) {
            findViewById<TextInputEditText>(R.id.etRouteDetails).error = "Please enter Route Details"
            return
        }
        // The vehicle is identified by md5 of its registration number, not by a stored id. A null
        // vehicle or registration number leaves vehicleId null.
        val vehicleId = vehicle?.registrationNo?.let { md5(it) }
        val routeName = findViewById<TextInputEditText>(R.id.etRouteName).text.toString()
        val routeDetails = findViewById<TextInputEditText>(R.id.etRouteDetails).text.toString()

        // saveRoute returns a nullable result. When it is null no listener is attached, so nothing
        // is shown and the screen stays open.
        Route(vehicleId = vehicleId, routeName = routeName, routeDetails = routeDetails)
            .saveRoute()
            ?.addOnSuccessListener {
                showToast(this, "Saved successfully !")
                finish()
            }
            ?.addOnFailureListener {
                showToast(this, "Failed to save route")
                C.printError(it)
            }
    }
    private fun clearUi() {
        findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        findViewById<Button>(R.id.btnAdd).isEnabled = true
        findViewById<TextInputEditText>(R.id.etRouteName).setText("")
        findViewById<TextInputEditText>(R.id.etRouteDetails).setText("")
    }
}

/*
 * Screen that validates capacity, registration number and vehicle name, then saves a Vehicle under
 * the organization id from FirebaseConfiguration. The checks run in field order and stop at the
 * first failure, which marks that field with an error. On success the screen closes. On failure it
 * shows a toast and stays open.
 */
package com.evnono.firebase.transport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.lorsavan.utlis.showToast
import com.google.android.material.textfield.TextInputEditText
import com.evnono.firebase.C
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.R
import com.evnono.firebase.transport.model.Vehicle

import java.util.Locale

class AddVehicleActivity : AppCompatActivity() {

    companion object{
        /**
         * Evaluated once, when the companion object is first loaded, so a later change to
         * organizationId is not seen by this screen.
         */
        val instituteId = FirebaseConfiguration.organizationId

        fun create(context: Context){
            context.also { ctx ->
                ctx.startActivity(Intent(ctx, AddVehicleActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_vehicle)
        clearUi()
        // finish does not return from onCreate, so the click listener below is still set up while
        // the screen closes.
        if(instituteId.isNullOrEmpty()){
            showToast(this, "Invalid Institute.")
            finish()
        }

        findViewById<Button>(R.id.btnAdd).setOnClickListener {
            createVehicle()
        }
    }

    private fun createVehicle() {
        if (findViewById<TextInputEditText>(R.id.etCapacity).text.isNullOrEmpty()) {
            findViewById<TextInputEditText>(R.id.etCapacity).error = "Minimum length is 1."
            return
        }
        if (findViewById<TextInputEditText>(R.id.etRegistrationNo).text.isNullOrEmpty()) {
            findViewById<TextInputEditText>(R.id.etRegistrationNo).error = "Please enter registration no."
            return
        }
        if (findViewById<TextInputEditText>(R.id.etVehicleName).text.isNullOrEmpty()) {
            findViewById<TextInputEditText>(R.id.etVehicleName).error = "Please enter route name"
            return
        }
        val tenantId = instituteId
        // Only emptiness is checked above. toIntOrNull() gives null on text that is not a whole number or is
        // out of Int range, such as "2147483648".
        val capacity = findViewById<TextInputEditText>(R.id.etCapacity).text.toString().toIntOrNull()
        if (capacity == null) {
            findViewById<TextInputEditText>(R.id.etCapacity).error = "Please enter a whole number."
            return
        }
        // Uppercased with the device locale, so "ab12" and "AB12" are stored as the same "AB12".
        val registrationNo = findViewById<TextInputEditText>(R.id.etRegistrationNo).text.toString()
            .uppercase(Locale.getDefault())
        val vehicleName = findViewById<TextInputEditText>(R.id.etVehicleName).text.toString()

        // saveVehicle returns a nullable result. When it is null neither listener runs and the
        // screen stays open without a message.
        Vehicle(tenantId, capacity, registrationNo, vehicleName)
            .saveVehicle()
            ?.addOnSuccessListener {
            showToast(this, "Saved successfully !")
            finish()
        }?.addOnFailureListener {
            showToast(this, "Failed to save Vehicle")
            C.printError(it)
        }
    }

    private fun clearUi() {
        findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        findViewById<Button>(R.id.btnAdd).isEnabled = true
        findViewById<TextInputEditText>(R.id.etCapacity).setText("")
        findViewById<TextInputEditText>(R.id.etRegistrationNo).setText("")
        findViewById<TextInputEditText>(R.id.etVehicleName).setText("")

    }
}

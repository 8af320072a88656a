/*
 * A form that builds an EventPage and saves it through EventPageHandler. Each tap first checks the
 * date and both image fields. It then locks the form behind a spinner and waits on the returned
 * task. On success the whole form is reset. On failure the form is only unlocked, so the entered
 * values stay for another try.
 */
package com.evnono.firebase.eventpage

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.lorsavan.utlis.showToast
import com.google.android.material.textfield.TextInputEditText
import com.evnono.firebase.R

class CreateEventPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_event_page)

        // Runs once at start so the spinner is hidden and the button is enabled before the first
        // tap.
        clearUi()

        val btnAdd = findViewById<Button>(R.id.btnAdd)
        btnAdd.setOnClickListener {
            createEventPage()
        }
    }

    private fun createEventPage() {
        // The date must be exactly four characters: "1234" passes, while "123" and "12345" fail.
        // Null text also fails, since null != 4. Only the first failing field gets an error on
        // each tap.
        if(findViewById<TextInputEditText>(R.id.etDate).text?.length != 4){
            findViewById<TextInputEditText>(R.id.etDate).error = "Minimum length is 4."
            return
        }
        if(findViewById<TextInputEditText>(R.id.etVImage).text.isNullOrEmpty()){
            findViewById<TextInputEditText>(R.id.etVImage).error = "Please enter valid url"
            return
        }
        if(findViewById<TextInputEditText>(R.id.etHImage).text.isNullOrEmpty()){
            findViewById<TextInputEditText>(R.id.etHImage).error = "Please enter valid url"
            return
        }

        // The button is disabled before the async call, so repeated taps cannot send the page more
        // than once. Each callback below ends by enabling it again.
        findViewById<Button>(R.id.btnAdd).isEnabled = false
        findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE

        val title: String = findViewById<TextInputEditText>(R.id.etTitle).text.toString()
        val message: String = findViewById<TextInputEditText>(R.id.etMessage).text.toString()
        val date: String = findViewById<TextInputEditText>(R.id.etDate).text.toString()
        val vimage: String = findViewById<TextInputEditText>(R.id.etVImage).text.toString()
        val himage: String = findViewById<TextInputEditText>(R.id.etHImage).text.toString()


        // The arguments are positional: date, vimage, himage, title, message. website, call and
        // email keep "", timestamp is set now, and orderBy is 0.
        val eventPage = EventPage(date, vimage, himage, title, message)
        val eventPageHandler = EventPageHandler(this)
        eventPageHandler.addEventPage(eventPage)
            .addOnSuccessListener {
                showToast(this, "Added")
                clearUi()
            }
            .addOnFailureListener {
                showToast(this, "Failed to add EventPage")
                findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                findViewById<Button>(R.id.btnAdd).isEnabled = true
            }
    }

    private fun clearUi() {
        findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        findViewById<Button>(R.id.btnAdd).isEnabled = true

        findViewById<TextInputEditText>(R.id.etDate).setText("")
        findViewById<TextInputEditText>(R.id.etVImage).setText("")
        findViewById<TextInputEditText>(R.id.etHImage).setText("")
        findViewById<TextInputEditText>(R.id.etTitle).setText("")
        findViewById<TextInputEditText>(R.id.etMessage).setText("")
        findViewById<TextInputEditText>(R.id.etDate).setText("")
    }
}

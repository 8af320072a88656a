/*
 * Form for recording the outcome of a call. onCreate fills a status spinner, wires the submit
 * button and posts a notification that reopens this form with the same extras. Submit gathers the
 * text fields, the chosen status position and the caller number from the MissedCallItem extra into
 * a CallDetails.Request, sent to /api/marketingAPI under SAVE_CALL_DETAILS. This activity is the
 * listener, and onTaskCompleted toasts the outcome and closes the form only on success. Back asks
 * for confirmation before finishing.
 */
package khee.app.vidya.marketing

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import khee.app.vidya.R
import khee.app.vidya.marketing.api.CallDetails
import khee.app.vidya.marketing.api.MissedCall
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.views.CustomTextField

class CallDetailsSubmitActivity : AppCompatActivity(), NewTaskCompleteListener {
    /**
     * Holds the selected spinner position as a decimal string, sent as callStatus; for example,
     * Busy at position 2 gives "2". It stays empty until the spinner reports a selection.
     */
    var item: String =""

    /**
     * Only status 1 with apiKey 2 and a non-null response is handled. Every other result shows
     * a failure message.
     */
    override fun onTaskCompleted(
        data: Intent, apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Any status other than 1 goes straight to the failure toast, whatever the apiKey.
        if(status==1) {
            // With status 1, an apiKey other than SAVE_CALL_DETAILS matches no branch and shows
            // nothing.
            when (apiKey) {

                NetworkConfig.SAVE_CALL_DETAILS -> {
                    if (response != null) {
                        val callDetails = NetworkDataParser.parseJson(
                            response,
                            CallDetails::class.java
                        )

                        // Only a response field of 1 counts as saved, and finish then closes the
                        // form.
                        if (callDetails.response == 1) {
                            Toast.makeText(
                                this@CallDetailsSubmitActivity,
                                "Call Details saved Successfully",
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        }
                        else{
                            Toast.makeText(
                                this@CallDetailsSubmitActivity,
                                "Failed to save Call Details",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Toast.makeText(this@CallDetailsSubmitActivity, "Failed to save Call Details", Toast.LENGTH_LONG).show()
                    }

                }
            }
        } else {
            Toast.makeText(this@CallDetailsSubmitActivity, "Failed to save Call Details", Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Posts one notification whose tap reopens this form. The pending intent copies this
     * activity's extras, so the reopened form gets the same MissedCallItem. FLAG_UPDATE_CURRENT
     * replaces the extras held by an earlier pending intent with request code 0, and
     * FLAG_IMMUTABLE keeps other apps from filling in the intent.
     */
    private fun addNotification() {
        val mNotificationManager:NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val pendingIntent:PendingIntent = PendingIntent.getActivity(this,0, Intent(this, CallDetailsSubmitActivity::class.java).putExtras(intent),PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val builder: Notification.Builder
        // Android O and later require a channel, and creating one again with an existing ID is
        // allowed, so repeated calls reuse it.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            val name:CharSequence = "Open Call Submit Form"
            val importance:Int = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel("khee.app.vidya.marketing",name,importance)
            mChannel.enableLights(true)
            mChannel.lightColor=Color.GREEN
            mChannel.enableVibration(false)
            mNotificationManager.createNotificationChannel(mChannel)
            builder = Notification.Builder(this,"khee.app.vidya.marketing")
                .setContentTitle("Vidya")
                .setContentText("Open Call Submit Form")
                .setSmallIcon(R.drawable.ic_vidya_notifition)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources,R.drawable.ic_vidya_notifition))
                .setContentIntent(pendingIntent)
        }
        else{
            builder = Notification.Builder(this)
                .setContentTitle("Vidya")
                .setContentText("Open Call Submit Form")
                .setSmallIcon(R.drawable.ic_vidya_notifition)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources,R.drawable.ic_vidya_notifition))
                .setContentIntent(pendingIntent)
        }
        // A fixed ID means each post replaces the earlier notification instead of adding another.
        val notificationId=1234
        mNotificationManager.notify(notificationId,builder.build())
    }

    /**
     * Runs on each creation, including recreation after a configuration change, so the
     * notification is posted again each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_details_submit)

        // Spinner Drop down elements
        val categories = listOf<String>("Interested","Not Interested","Busy","Wrong Number","Unavailable","CallBack")

                // Creating adapter for spinner
        val dataAdapter: ArrayAdapter<String> = ArrayAdapter(this, android.R.layout.simple_spinner_item, categories)

                // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // attaching data adapter to spinner
        findViewById<Spinner>(R.id.positionSpinner).adapter = dataAdapter

        // Only the position is kept, so the order of the categories list decides which index each
        // status sends.
        findViewById<Spinner>(R.id.positionSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                item = (position).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Values are read when Submit is tapped, not when the form opens, and each tap sends its
        // own request.
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            val request = CallDetails.Request()
            request.comments = findViewById<CustomTextField>(R.id.etComments).text
            request.course = findViewById<CustomTextField>(R.id.etCourse).text
            request.branch = findViewById<CustomTextField>(R.id.etBranch).text
            request.callDuration = findViewById<CustomTextField>(R.id.etCallDuration).text
            request.callStatus = item
            // The nullable cast gives null when the extra is missing, so the request then carries
            // no number instead of throwing.
            request.fromNumber = (intent.getSerializableExtra("MissedCallItem") as MissedCall?)?.fromNumber
            // Passing this activity as the listener routes the reply to onTaskCompleted, which
            // matches it by the SAVE_CALL_DETAILS key.
            NetworkOperationService.getNetworkHandler(
                this,
                "/api/marketingAPI", NetworkConfig.SAVE_CALL_DETAILS,
                request
            ).execute(this)
        }
        addNotification()
    }

    /**
     * There is no call to super, so back only leaves through Proceed. setCancelable(false) keeps
     * the dialog from closing on an outside tap or on back, which leaves the two buttons as the
     * only ways out.
     */
    override fun onBackPressed() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to exit?")
            .setCancelable(false)
            .setPositiveButton("Proceed",
                DialogInterface.OnClickListener { dialog, id -> finish() })
            .setNegativeButton("Cancel",
                DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save, menu)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}

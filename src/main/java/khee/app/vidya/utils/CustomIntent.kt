/*
 * Builds implicit intents for dialing, texting, emailing and opening a web page, and starts each
 * one straight from the given Context.
 */
package khee.app.vidya.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object CustomIntent {



    fun callIntent(context: Context, number: String?) {
        // ACTION_DIAL only fills in the dialer, so the user still places the call.
        val callIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
        context.startActivity(callIntent)
    }


    fun smsIntent(context: Context, number: String?) {
        val smsIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms",number, null))
        context.startActivity(smsIntent)
    }

    fun emailIntent(context:Context, emails: String?, subject: String?, body: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emails, null))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        // The mailto SENDTO intent is shown through a chooser titled "Send Email".
        context.startActivity(Intent.createChooser(emailIntent, "Send Email"))
    }

    fun browserIntent(context:Context,url:String?){
        var url = url!!
        if (!url.startsWith("http")) url = "http://$url"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }


}

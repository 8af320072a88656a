/*
 * Holds TextView styling helpers, a clock offset for estimating server time on the device, and a
 * one-button error dialog. saveServerTime stores in LocalSession how far the device clock runs
 * ahead of a server timestamp. getCurrentServerTimeInMS and getCurrentServerTime subtract that
 * stored gap from the device clock, so they track the server only after saveServerTime has run.
 */
@file:JvmName("ExtKt")

package khee.app.vidya.uiutils

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lorsavan.utlis.toLocalTimeZone
import com.lorsavan.utlis.toMilliSeconds
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog

import java.text.SimpleDateFormat
import java.util.Calendar

import khee.app.vidya.R
import khee.app.vidya.session.LocalSession


/**
 * Statuses 1 to 4 each pick a drawable; any other value leaves the TextView's current compound
 * drawables untouched.
 */
fun TextView.setStatusIcon(status: Int) {
    val icon = when (status) {
        1 -> R.drawable.ic_pending
        2 -> R.drawable.ic_approved
        3 -> R.drawable.ic_rejected
        4 -> R.drawable.ic_cancelled
        else -> null
    }
    icon?.also {
        // The icon goes in the end (right) slot, and the other three slots are cleared.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, it, 0)
    }
}


fun TextView.green() {
    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
    background = ContextCompat.getDrawable(context, R.drawable.bg_present)
}

fun TextView.red() {
    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
    background = ContextCompat.getDrawable(context, R.drawable.bg_absent)
}

/**
 * The stored gap is device minus server time. For example, device 10:00:05 and server 10:00:00
 * store 5000 ms.
 */
fun saveServerTime(serverTime: String?) {
    val serverTimeInMs = serverTime?.toLocalTimeZone()?.toMilliSeconds()
    val systemTimeinMs = System.currentTimeMillis()
    val diff = systemTimeinMs - serverTimeInMs!!
    LocalSession.saveServerTimeDiff(diff)
}

fun getCurrentServerTimeInMS(): Long {
    val systemTimeinMs = System.currentTimeMillis()
    // With a stored gap of 5000 ms, a device reading of 10:00:05 gives 10:00:00 back.
    return systemTimeinMs - LocalSession.getServerTimeDiff()
}

fun getCurrentServerTime(): String {
    // No locale or zone is given, so the device's default locale and time zone shape the text.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = getCurrentServerTimeInMS()
    return simpleDateFormat.format(calendar.time)
}

/**
 * okayAction runs only when the positive button is pressed, and both texts fall back to generic
 * defaults.
 */
fun Context.showErrorMessage(
    title: String = "Error",
    message: String = "Something went wrong",
    okayAction: (() -> Unit)? = null
) {
    MaterialStyledDialog.Builder(this)
        .setTitle(title)
        .setDescription(message)
        .setPositiveText("OKAY")
        .onPositive { _, _ ->
            okayAction?.invoke()
        }.withDialogAnimation(true)
        .setHeaderColor(R.color.red)
        .setIcon(R.drawable.ic_circle_error)
        .show()
}

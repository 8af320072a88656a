/*
 * Turns dates into relative labels such as "5 min's ago", and converts or tests date values. The
 * Long and fromServerTime overloads render millis as "yyyy-MM-dd HH:mm:ss" text, with
 * fromServerTime also passing it through toLocalTimeZone. All of them hand that text to the String
 * getTimeAgo, which does the bucketing. Failures return "--" instead of throwing.
 */
package com.lorsavan.utlis

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

private val CURRENT_TIME: Long
    get() = Calendar.getInstance().time.time

private const val SECOND_MILLIS = 1000 // 1000 milliseconds equals 1 seconds
private const val MINUTE_MILLIS = 60 * SECOND_MILLIS // equals 60000 milliseconds
private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
private const val DAY_MILLIS = 24 * HOUR_MILLIS
private const val MONTH_MILLIS = 30 * DAY_MILLIS
private const val YEAR_MILLIS = 12 * MONTH_MILLIS

fun getTimeAgo(date: String?, now: Long = CURRENT_TIME): String {
    return try {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val time = simpleDateFormat.parse(date).time
        // A parsed date is already in milliseconds.
        var timeAgo = "ago"
        var diff = now - time
        // A future time drops "ago" and measures time - now; a time at or before the epoch also
        // lands here, and its negative diff then reads "Now".
        if (time > now || time <= 0) {
            timeAgo = ""
            diff = time - now
        }
        when {
            diff < MINUTE_MILLIS -> {
                "Now"
            }
            // 90 minutes (5,400,000 ms) fails this check and shows "1 hour's ago".
            diff < 60 * MINUTE_MILLIS -> {
                "${diff / MINUTE_MILLIS} min's $timeAgo"
            }
            diff < 24 * HOUR_MILLIS -> {
                "${diff / HOUR_MILLIS} hour's $timeAgo"
            }
            // Months are 30 days here, so 45 days gives "1 month's ago".
            diff / DAY_MILLIS < 30 -> {
                "${diff / DAY_MILLIS} day's $timeAgo"
            }
            diff / DAY_MILLIS / 30 < 12 -> {
                "${diff / DAY_MILLIS / 30} month's $timeAgo"
            }
            else -> {
                "${diff / DAY_MILLIS / 30 / 12} year's $timeAgo"
            }
        }.trim()
    } catch (e: Exception) {
        // Null or unparseable input ends here.
        e.printStackTrace()
        "--"
    }
}

fun getTimeAgo(date: Long, now: Long = CURRENT_TIME): String {
    return try {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        // Formatting to text drops the milliseconds before bucketing.
        getTimeAgo(simpleDateFormat.format(calendar.time), now)
    } catch (e: Exception) {
        "--"
    }
}

fun fromServerTime(date: Long, now: Long = CURRENT_TIME): String {
    return try {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        getTimeAgo(simpleDateFormat.format(calendar.time).toLocalTimeZone(), now)
    } catch (e: Exception) {
        "--"
    }
}

fun fromServerTime(date: String?, now: Long = CURRENT_TIME): String {
    return try {
        // A null date reaches the parser as null, and the call returns "--".
        getTimeAgo(date?.toLocalTimeZone(), now)
    } catch (e: Exception) {
        "--"
    }
}


/**
 * Returns month and day only, e.g. "0315"; the argument is not read.
 */
fun getCurrentDate(any: Any): String {
    return SimpleDateFormat("MMdd")
        .format(Date())
}



fun String.changeFormat(inputFormat: String, outputFormat: String): String {

    val original = SimpleDateFormat(inputFormat)
    val sdf = SimpleDateFormat(outputFormat)

    return try {
        // Only ParseException is caught, and it returns the input as is; a bad pattern throws from
        // the constructors above, outside the try.
        val date: Date = original.parse(this)
        sdf.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        this
    }
}

/**
 * True only inside (-thresholdTime, 0): with a threshold of 5000, -3000 passes while -5000 and 0
 * fail.
 */
fun Long.isInThresholdTimeOf(thresholdTime: Long): Boolean {
    return  this < 0 && (-thresholdTime) < this
}


/**
 * True for anything under 86,400,000 ms, negatives included.
 */
fun Long.isItToday(): Boolean {
    return this < 24 * 60 * 60 * 1000L
}

/*
 * Converts date and time strings between formats, counts days between dates, and builds share and
 * feedback intents. The object has no fields. Every formatter and calendar is created inside the
 * call that uses it, so no state is shared between calls and they can be made in any order. Most
 * helpers parse and format in the device's default zone. Unparseable input throws ParseException
 * from most helpers. Only convertTime catches it.
 */
package khee.app.vidya.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object Utils {
    /**
     * Turns "14:30:00" into "02:30 PM". The AM/PM marker comes from the default locale. If parsing
     * fails, the stack trace is printed and the input is returned unchanged.
     */
    fun convertTime(time24: String?): String {
        val time12: String
        try {
            val sdf = SimpleDateFormat("HH:mm:ss")
            val dt: Date = sdf.parse(time24)
            val sdft = SimpleDateFormat("hh:mm a")
            time12 = sdft.format(dt)
        } catch (e: Exception) {
            e.printStackTrace()
            return time24 as String
        }
        return time12
    }

    /**
     * Reads the system display metrics, so the result is in physical pixels, not dp.
     */
    fun getScreenWidth(): Int =
        Resources.getSystem().getDisplayMetrics().widthPixels

    /**
     * Returns no. of week days between two dates
     */
    fun getWeekDays(start: Date, end: Date): Long {
        // Both dates are moved back to the Sunday of their week, since DAY_OF_WEEK is 1 for
        // Sunday. The remaining full weeks each count as 5 weekdays.
        val startCal = GregorianCalendar.getInstance()
        startCal.time = start
        val sday = startCal[Calendar.DAY_OF_WEEK]
        startCal.add(Calendar.DAY_OF_WEEK, -sday + 1)
        val endCal = GregorianCalendar.getInstance()
        endCal.time = end
        val eday = endCal[Calendar.DAY_OF_WEEK]
        endCal.add(Calendar.DAY_OF_WEEK, -eday + 1)
        // The zone and DST offsets are added so the gap is measured in local wall-clock time.
        // Without them, a week that spans a DST change would be an hour short and truncate to 6
        // days.
        val days =
            (endCal.timeInMillis + endCal[Calendar.ZONE_OFFSET] + endCal[Calendar.DST_OFFSET] - startCal.timeInMillis - startCal[Calendar.ZONE_OFFSET] - startCal[Calendar.DST_OFFSET]) / (24 * 3600 * 1000)
        // Example: Monday (sday 2) to Friday (eday 6) of the same week gives days 0, so 0 - 0 - 2
        // + 6 = 4. Monday to the next Monday gives 7 - 2 - 2 + 2 = 5.
        return days - 2 * days / 7 - (if (sday == 1) 2 else sday) + if (eday == 1) 2 else eday
    }

    /**
     * Turns "05-03-2024" into "Tue, 05 Mar 2024". Locale.ENGLISH keeps the day and month names
     * English on any device.
     */
    @Throws(ParseException::class)
    fun convertDate(actualDate: String): String {
        val time12: String
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        val dt: Date = sdf.parse(actualDate)
        val sdft = SimpleDateFormat("EE, dd MMM yyyy", Locale.ENGLISH)
        time12 = sdft.format(dt)
        return time12
    }

    /**
     * Takes "yyyy-MM-dd" and returns "05 Mar 2024" with English month names.
     */
    fun convertDateWithoutDay(actualDate: String): String {
        val time12: String
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val dt: Date = sdf.parse(actualDate)
        val sdft = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        time12 = sdft.format(dt)
        return time12
    }

    @Throws(ParseException::class)
    fun getDateInDateFormat(actualDate: String?): Date {
        val dt: Date
        // Spaces become dashes so that "05 03 2024" parses with the dd-MM-yyyy pattern below.
        val str = actualDate?.replace(" ", "-")
        val sdft: SimpleDateFormat = SimpleDateFormat("EE, dd MMM yyyy", Locale.ENGLISH)
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        dt = sdf.parse(str)
        return dt
    }

    /**
     * Like convertDateWithoutDay, but prefixes the full English day name, for example "Tuesday, 05
     * Mar 2024".
     */
    fun convertDate_yyyymmdd(actualDate: String?): String {
        val time12: String
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val dt: Date = sdf.parse(actualDate)
        val sdft = SimpleDateFormat("EEEE, dd MMM yyyy", Locale.ENGLISH)
        time12 = sdft.format(dt)
        return time12
    }

    fun convertDateFormat(actualDate: String): String {
        val time12: String
        // An empty string is returned as is, and no parse is attempted.
        if (actualDate.length == 0)
            return actualDate
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dt: Date = sdf.parse(actualDate)
        val sdft = SimpleDateFormat("dd MMM yyyy hh:mm:ss")
        time12 = sdft.format(dt)
        return time12
    }

    fun convertDateFormatIn12HourFormat(actualDate: String): String {
        val time12: String
        if (actualDate.length == 0)
            return actualDate
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dt: Date = sdf.parse(actualDate)
        // The pattern has two spaces between the year and the hour, so the output keeps that
        // double gap.
        val sdft = SimpleDateFormat("dd MMM yyyy  hh:mm aa")
        time12 = sdft.format(dt)
        return time12
    }


    fun convertTimeIn12HourFormat(actualDate: String): String {
        val time12: String
        if (actualDate.length == 0)
            return actualDate
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dt: Date = sdf.parse(actualDate)
        val sdft = SimpleDateFormat("hh:mm aa")
        time12 = sdft.format(dt)
        return time12
    }


    fun getMonthAndYear(dateString: String): String {
        // DateFormat.parse reads only the leading date, so a "yyyy-MM-dd HH:mm:ss" string also
        // works here. A lenient parse rolls "2024-02-30" over into March.
        val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
        return SimpleDateFormat("MMM yy").format(date)
    }


    fun getMonth(dateString: String): String {
        val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
        return SimpleDateFormat("MMM").format(date)
    }


    fun getYear(dateTime: String): String? {
        val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(dateTime)
        return SimpleDateFormat("yyyy").format(date)
    }


    fun getDate(dateTime: String): String? {
        val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(dateTime)
        return SimpleDateFormat("dd").format(date)
    }


    @Throws(ParseException::class)
    fun getMonthIndex(dateTime: String): String? {
        val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(dateTime)
        return SimpleDateFormat("MM").format(date)
    }

    fun getDayOfWeek(dateTime: String): String? {
        val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(dateTime)
        // Unlike convertDate, no locale is given, so the day name follows the device language.
        return SimpleDateFormat("EEEE").format(date)

    }


    fun getFormatedDate(dateTime: String): String? {
        val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(dateTime)
        return SimpleDateFormat("dd MMMM yyyy").format(date)
    }

    fun getFormatedDateInshortform(dateTime: String): String? {
        val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(dateTime)
        return SimpleDateFormat("d MMM yyyy").format(date)
    }

    fun getFormatedDateInShortForm(dateTime: String?): String? {
        val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(dateTime)
        return SimpleDateFormat("EEE, d MMM yyyy").format(date)
    }


    /**
     * Parses and formats in the device zone, so the date given is the date returned.
     */
    fun getConvertFormatedDate(dateTime: String): String? {
        // The month name must match the device locale's full month names, for example "05 March
        // 2024" on an English device.
        val date: Date = SimpleDateFormat("dd MMMM yyyy").parse(dateTime)
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    fun getMilliSecondsFromDate(dateTime: String): Long? {
        // The result is midnight of that date in the device zone, in epoch milliseconds.
        val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(dateTime)
        return date.time
    }

    fun formatDate(year: Int, month: Int, day: Int): Date {
        val cal = Calendar.getInstance()
        // Clearing to the epoch first means the fields that set() leaves alone come from the epoch
        // rather than the current time. Month is zero-based, as in Calendar.MONTH.
        cal.timeInMillis = 0
        cal[year, month] = day

        val sdf = SimpleDateFormat("dd/MMM/yyyy")
        return cal.time
    }

    fun getDaysBetweenTwoDates(startDate: Date, endDate: Date): Int {
        val startCal = Calendar.getInstance()
        startCal.time = startDate
        val endCal = Calendar.getInstance()
        endCal.time = endDate
        // Identical instants count as one day.
        if (startCal.timeInMillis == endCal.timeInMillis) {
            return 1
        }

        // The dates are swapped so the loop always walks forward from the earlier one.
        if (startCal.timeInMillis > endCal.timeInMillis) {
            startCal.time = endDate
            endCal.time = startDate
        }

        // Counting is inclusive and rounds partial days up. For example, 10:00 one day to 09:00
        // the next gives 2.
        var counter = 1
        while (true) {
            startCal.add(Calendar.DAY_OF_MONTH, 1)
            counter++
            if (startCal.timeInMillis >= endCal.timeInMillis) {
                break
            }
        }

        if (counter > 100) {
            counter = 0
        }

        return counter
    }

    fun appShareIntent(context: Context) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // Sends plain text through the system share chooser flow.
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey, I'm using Vidya app to track my education details,Download now : https://play.google.com/store/apps/details?id=apps.khee.vidya"
        )
        sendIntent.type = "text/plain"
        context.startActivity(sendIntent)
    }

    fun emailIntent(context: Context) {
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps. The subject and body
        // are prefilled.
        val intent = Intent(
            Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "feedback@app.example", null
            )
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback : Vidya android app")
        intent.putExtra(Intent.EXTRA_TEXT, "-- \n Thanks,\n")
        context.startActivity(intent)
    }

    fun getCurrentTime(): String {
        // Uses 24-hour HH, as the server's times do.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    }

    fun getCurrentDate(): String {
        // This is today's date in the device zone.
        return SimpleDateFormat("yyyy-MM-dd").format(Date())
    }

    fun getDateAfterMonths(month: Int): String {
        val date: Date = Date()

        val cal = Calendar.getInstance()
        cal.time = date;
        // A lenient Calendar carries overflow into the year. November (10) plus 3 becomes February
        // of next year. Jan 31 plus 1 month rolls past the end of February into March.
        cal[Calendar.MONTH] = cal[Calendar.MONTH] + month
        return SimpleDateFormat("yyyy-MM-dd").format(cal.getTime())
    }

    fun getStringInMoneyFormat(money: Double): String? {
        // Groups thousands with the locale's separator and drops decimals using half-even
        // rounding, so 1234567.89 becomes "1,234,568".
        val formatter = DecimalFormat("#,###")
        return formatter.format(money)
    }

    fun getYoutubeThumbnail(videoId: String?): String? {
        // A null id still yields a URL of the same shape, built with a fixed id.
        return if (videoId != null) "https://img.youtube.com/vi/" + videoId + "/maxresdefault.jpg" else "https://img.youtube.com/vi/dsadasdsda/maxresdefault.jpg"
    }

    fun splitDateString(date: String): Array<String> {
        // For example, "2024-03-05" becomes ["2024", "03", "05"]. The field count depends on how
        // many dashes the input has.
        return date.split("-").toTypedArray()
    }

    fun convertDateFormatIn12(actualDate: String): String {
        val time12: String
        if (actualDate.length == 0) return actualDate
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dt: Date = sdf.parse(actualDate)
        val sdft = SimpleDateFormat("dd.MM.yyyy hh:mm aa")
        time12 = sdft.format(dt)
        return time12
    }

    fun convertTimeConvertion(actualDate: String): String {
        val time12: String
        if (actualDate.length == 0) return actualDate
        val sdf = SimpleDateFormat("HH:mm:ss")
        val dt: Date = sdf.parse(actualDate)
        // Uses a dot instead of a colon, so "18:05:00" becomes "06.05 PM".
        val sdft = SimpleDateFormat("hh.mm aa")
        time12 = sdft.format(dt)
        return time12
    }

    fun getOneDayPlus(datetime: String?): String? {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = sdf.parse(datetime)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.time
        // DAY_OF_YEAR addition carries into the next year, so "2023-12-31 10:00:00" becomes
        // "2024-01-01 10:00:00". The time of day is kept.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        return sdf.format(calendar.time)
    }

    fun getTomorrowsDate(): String {
        val c = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // Adds one day to the current moment in the device zone, then keeps only the date.
        c.add(Calendar.DAY_OF_YEAR, 1)
        val currentDatePlusOne = c.time
        return sdf.format(currentDatePlusOne)
    }
}

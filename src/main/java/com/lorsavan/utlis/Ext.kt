/*
 * Top-level Android helpers, most of them Kotlin extension functions: text and date formatting for
 * strings and TextViews, Glide image loading, short sound playback, clipboard and dialog
 * shortcuts, and intents that open apps, store pages, browsers, the dialer and files. No state is
 * shared; each call builds its own formatter, player or intent. A few functions chain: openApp
 * falls back to openPlayStore, which asks isAppInstalled; formatTo runs through toLocalTimeZone;
 * toLocalAgo runs through utcToLocal; the bell and error sounds all go through playSound. Several
 * string-to-date helpers catch parse failures and return a fixed placeholder or null instead of
 * throwing.
 */
package com.lorsavan.utlis

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.BatteryManager
import android.provider.MediaStore
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.commons.R
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog

import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.log10
import kotlin.math.pow
import kotlin.text.Charsets

/**
 * An empty string makes substring(0, 1) throw, so the catch returns it unchanged. Otherwise
 * "hello" becomes "Hello". Locale.ROOT keeps the result the same whatever the device language is.
 */
fun String.capitalizeFirstLetter(): String {
    return try {
        this.substring(0, 1).uppercase(Locale.ROOT) + this.substring(1)
    } catch (e: Exception) {
        this
    }
}

/**
 * Requires non-empty text. The result is a plain String, so any spans on the old text are dropped.
 */
fun TextView.capitalizeFirstLetter() {
    this.text = this.text.subSequence(0, 1).toString()
        .uppercase(Locale.ROOT) + this.text.subSequence(1, this.text.length).toString()
}

fun TextView.setHtmlText(text: String?) {
    if (text != null) {
        // Unescapes entities so escaped markup becomes real tags before parsing;
        // "&lt;b&gt;Hi&lt;/b&gt;" turns into "<b>Hi</b>" and renders bold. Each full "&quot;" or
        // "&apos;" form is replaced before its semicolon-less form, so no stray ";" is left
        // behind. A null text leaves the view unchanged.
        val htmlString = text.replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&quot;", "\"")
            .replace("&quot", "\"")
            .replace("&apos;", "'")
            .replace("&apos", "'")
        // The overload that takes flags exists only from API 24; older releases use the
        // one-argument form.
        this.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(htmlString)
        }
    }
}

fun ImageView.loadImage(imgSrc: String?) {
    // A null or empty source leaves the current drawable as it is. Otherwise img_avatar is shown
    // while Glide loads, and the request is tied to the view.
    if (imgSrc != null && imgSrc.isNotEmpty()) {
        Glide.with(this).load(imgSrc).apply(RequestOptions().placeholder(R.drawable.img_avatar))
            .into(this)
    }
}

fun ImageView.loadImageFile(imgFile: File?) {
    if (imgFile != null) {
        Glide.with(this).load(imgFile).into(this)
    }
}

fun View.load(imgSrc: String?) {
    // Views that are not ImageViews are ignored, so it can be called on any View reference. Unlike
    // loadImage, no placeholder is set.
    if (this is ImageView && imgSrc != null && imgSrc.isNotEmpty()) {
        Glide.with(this).load(imgSrc).into(this)
    }
}

/**
 * Resolves a content Uri to a file path by reading the DATA column of the first row. It returns ""
 * when there is no cursor or no row. A null uri throws at the !! before any query. The finally
 * block closes the cursor whether the read succeeds or throws.
 */
fun Context.getMediaPath(uri: Uri?): String {
    var res = ""
    val proj = arrayOf(MediaStore.Video.Media.DATA)
    var cursor: Cursor? = null
    try {
        cursor = contentResolver.query(uri!!, proj, null, null, null)
        if (cursor != null) {
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            if (cursor.moveToFirst()) res = cursor.getString(column_index)
        }
    } finally {
        cursor?.close()
    }
    return res
}


fun Long.getFileSize(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // The unit is chosen by the power of 1024. For 1536: log ratio ≈ 1.06, giving group 1, then
    // 1536/1024 = 1.5, shown as "1.5 KB". For 1023: group 0, shown as "1,023 B".
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
    val fileSize = DecimalFormat("#,##0.#").format(
        this / 1024.0.pow(digitGroups.toDouble())
    ) + " " + units[digitGroups]
    return fileSize
}

/**
 * Shows [View].
 */
fun View.show(text: String? = null) {
    visibility = View.VISIBLE
    // Only a TextView takes the optional text. A null text keeps what the view already shows.
    if (this is TextView && text != null) {
        this.text = text
    }
}

fun File.writeBitmap(
    bitmap: Bitmap,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100
): File {
    // Overwrites the file with the compressed bitmap; use closes the stream even if compress
    // throws. PNG ignores quality, and 100 is the top value for lossy formats. The same File is
    // returned so calls can be chained.
    FileOutputStream(this).use { out ->
        bitmap.compress(format, quality, out)
        out.flush()
    }
    return this
}

/**
 * Duration in milliseconds as MediaPlayer reports it. If create cannot prepare the file it returns
 * null, and the resulting exception, like any other, gives 0.
 */
public fun File.getVideoDuration(context: Context): Long = try {
    val mp = MediaPlayer.create(context, Uri.fromFile(this))
    val duration: Long = mp.duration.toLong()
    mp.release()
    duration
} catch (se: Exception) {
    0L
}

fun showToast(context: Context, message: String?) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/**
 * The cast is nullable, so a missing clipboard service skips the copy instead of throwing.
 * "message" is only the clip's label.
 */
fun String.copy(context: Context) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clipData = ClipData.newPlainText("message", this)
    cm?.setPrimaryClip(clipData)
}

/**
 * Only a positive button is set up, and functionCall runs when it is pressed. functionCall is not
 * the last parameter, so callers cannot use trailing-lambda syntax. They must pass it by position
 * or by name.
 */
fun Context.showMaterialDialog(
    title: String,
    message: String,
    positiveButtonText: String = "Ok",
    functionCall: () -> Unit,
    icon: Int = R.drawable.ic_info,
    headerColor: Int = R.color.colorPrimaryDark,
) {
    MaterialStyledDialog.Builder(this)
        .setTitle(title)
        .setDescription(message)
        .setPositiveText(positiveButtonText)
        .onPositive { _, _ -> functionCall() }
        .withDialogAnimation(true)
        .setHeaderColor(headerColor)
        .setIcon(icon)
        .show()
}

fun Int.toBase64(): String {
    // Encodes the decimal text, not the binary value: 42 becomes the bytes of "42", then "NDI=".
    // Base64.DEFAULT also appends a line break.
    val data = this.toString().toByteArray(Charsets.UTF_8)
    return Base64.encodeToString(data, Base64.DEFAULT)
}

fun String.toBase64(): String {
    val data = this.toByteArray(Charsets.UTF_8)
    return Base64.encodeToString(data, Base64.DEFAULT)
}

/**
 * Reverses Int.toBase64, so "NDI=" gives 42. Bad Base64 or non-numeric text returns -1, which
 * looks the same as an encoded -1.
 */
fun String.fromBase64ToInt(): Int {
    return try {
        val data = this.toByteArray(Charsets.UTF_8)
        val dataDec = Base64.decode(data, Base64.DEFAULT)
        Integer.parseInt(String(dataDec, Charsets.UTF_8))
    } catch (e: Exception) {
        println("Unable to convert $this to int")
        -1
    }
}

fun TextView.setDate(actualDate: String) {
    // Reorders a year-first timestamp into day-first order with the time unchanged. Both
    // formatters use the default zone, so no shift happens. Unparseable input throws a
    // ParseException to the caller.
    text = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        .format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(actualDate))
}

fun TextView.getDate(): String? {
    // Reverse of setDate: turns the day-first text shown back into year-first order, or null if it
    // does not parse.
    return try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            .format(SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(text.toString()))
    } catch (e: Exception) {
        null
    }
}

fun Long.durationFormat(): String {
    return try {
        // Hours, then the minutes and seconds left over after the whole larger units are
        // subtracted. For 3,725,000 ms: 1 h, 62 − 60 = 2 min, 3725 − 3720 = 5 s, giving
        // "01:02:05".
        var overallDuration = String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(this),
            TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    this
                )
            ),
            TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    this
                )
            )
        )

        // Drops a zero hour field, so 125,000 ms prints "02:05" instead of "00:02:05".
        if (overallDuration.length == 8 && overallDuration.startsWith("00:")) {
            overallDuration = overallDuration.substring(3)
        }
        overallDuration
    } catch (e: Exception) {
        "--:--:--"
    }
}

fun RecyclerView.onScrollEndListener(threshold: Int = 10, listener: OnScrollEndListener) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Runs on scroll-state changes such as drag, settle and idle, not on every pixel. One
        // fling can therefore call the listener more than once.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
          // GridLayoutManager is a LinearLayoutManager subclass, so grids are covered too. Any
          // other layout manager gives 0, which passes the check only when itemCount is below
          // threshold.
          val currentPosition =
               if (recyclerView.layoutManager is LinearLayoutManager) (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() else 0
            // Requires an adapter before any scroll-state change, because of the !!. With 50 items
            // and threshold 10, thresholdSize is 40, so the listener fires once item 41 or later
            // is visible.
            val thresholdSize = (recyclerView.adapter?.itemCount!! - threshold)

            println("onScrollEndListener currentPosition:$currentPosition, thresholdSize:$thresholdSize itemCount:${recyclerView.adapter?.itemCount}")
            if (currentPosition > thresholdSize) {
                if (listener != null) listener.onScrollEnd(thresholdSize, recyclerView.adapter!!.itemCount)
                
                println("onScrollEndListener  22222222 currentPosition:$currentPosition, thresholdSize:$thresholdSize")
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            println("onScrolled")
        }
    })
}

/**
 * A network that is still connecting also counts as available.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
}

fun md5(value: String): String {
    val md = MessageDigest.getInstance("MD5")
    // Signum 1 reads the digest as a positive number. BigInteger drops leading zero bytes, and
    // padStart puts them back so the hex stays 32 characters. toByteArray uses UTF-8.
    return BigInteger(1, md.digest(value.toByteArray())).toString(16).padStart(32, '0')
}

fun ViewPager2.next() {
    // Stays on the last page. Requires an attached adapter because of the !!.
    if (this.currentItem < (adapter?.itemCount?.minus(1)!!)) {
        this.currentItem += 1
    }
}

fun ViewPager2.previous() {
    if (this.currentItem > 0) {
        this.currentItem -= 1
    }
}

fun Context.playBellSingle() {
    this.playSound(R.raw.bell_single)
}

fun Context.playDefaultNotificationTone() {
    val notification: Uri? =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    // The player is created off the calling thread. If create returns null, the thread simply
    // ends; otherwise the completion listener releases the player after playback.
    Thread {
        val r = MediaPlayer.create(this, notification) ?: return@Thread
        r.setOnCompletionListener { it.release() }
        r.start()
    }.start()
}

fun Context.playBellDouble() {
    this.playSound(R.raw.bell_double)
}

fun Context.playBellTriple() {
    this.playSound(R.raw.bell_single)
}

fun playErrorSound(context: Context) {
    context.playSound(R.raw.error_message)
}

fun Context.playSound(rawFileId: Int) {
    // Each call gets its own thread and player, so sounds started close together overlap rather
    // than queue.
    Thread {
        val mp = MediaPlayer.create(this, rawFileId) ?: return@Thread
        mp.setOnCompletionListener { it.release() }
        mp.start()
    }.start()
}

fun Context.openApp(packageName: String, url: String) {
    // Limiting the VIEW intent to one package makes the url open inside that app. If the app is
    // not installed or has no matching activity, the catch sends the user to its store page.
    // NEW_TASK lets this work from a non-Activity context.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.setPackage(packageName)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast(this, "Install app from PlayStore.")
        openPlayStore(packageName)
    }
}

fun Context.isAppInstalled(packageName: String): Boolean {
    return try {
        // An unknown package throws NameNotFoundException, which maps to false. An installed but
        // disabled app also gives false through the enabled flag.
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        false
    }
}

fun Context.openBrowser(url: String) {
    try {
        // If no app can handle the url, the user only sees a toast.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        showToast(this, "Failed to Open")
    }
}

fun Context.openPlayStore(appPackageName: String) {
    // this app is always installed: its own listing (rate, update) still opens
    if (appPackageName != packageName && isAppInstalled(appPackageName)) {
        showToast(this, message = "App already installed.")
        return
    }
    // Tries the store app's market scheme first and falls back to the web listing when no app
    // handles it.
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=$appPackageName")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }
}

fun Context.getBatteryLevel(): Int {
    val bm = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    // Remaining charge as a percentage from 0 to 100. BatteryManager returns Integer.MIN_VALUE
    // when the property is not supported.
    return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
}

fun TextView.setErrorText(text: String?) {
    // The red color stays after the text changes later, so callers must reset it themselves.
    setTextColor(Color.RED)
    setText(text)
}

fun EditText.isValidPhoneNumber(): Boolean {
    // Only length is checked: any text of 10 or more characters counts, letters and spaces
    // included.
    if (text == null || text.length == 0 || text.length < 10) {
        return false
    }
    return true
}


fun currentTimeInUTC(): String {
    val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // The "gmt" id resolves to GMT, which has the same offset as UTC. The output uses the same
    // pattern that utcToLocal parses.
    dateFormatter.timeZone = TimeZone.getTimeZone("gmt")
    return dateFormatter.format(Date())
}

fun String.utcToLocal(): String {
    println("====================>saveServerTime toLocalTimeZone: $this")

    // Reads the text as GMT wall-clock time and prints the same instant in the device zone, so
    // 10:00:00 becomes 15:30:00 on a +05:30 device. Bad input gives the placeholder instead of
    // throwing.
    return try {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        dateFormatter.timeZone = TimeZone.getTimeZone("gmt")
        val myDate = dateFormatter.parse(this)

        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        formatter.timeZone = TimeZone.getDefault() //set default timezone
        formatter.format(myDate)
    } catch (e: Exception) {
        e.printStackTrace()
        "0000-00-00 00:00:00"
    }
}

fun String.utcToLocalFormat(): String {
    println("====================>saveServerTime toLocalTimeZone: $this")

    return try {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        dateFormatter.timeZone = TimeZone.getTimeZone("gmt")
        val myDate = dateFormatter.parse(this)

        // Same conversion as utcToLocal, but with an abbreviated month name in the default
        // locale's language. The error placeholder keeps the numeric shape.
        val formatter = SimpleDateFormat("dd MMM yyyy HH:mm:ss")
        formatter.timeZone = TimeZone.getDefault() //set default timezone
        formatter.format(myDate)
    } catch (e: Exception) {
        e.printStackTrace()
        "0000-00-00 00:00:00"
    }
}

fun String.utcToLocalTime(): String {
    println("====================>saveServerTime toLocalTimeZone: $this")

    return try {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        dateFormatter.timeZone = TimeZone.getTimeZone("gmt")
        val myDate = dateFormatter.parse(this)

        // Time only; the placeholder on failure is the shorter "00:00".
        val formatter = SimpleDateFormat("HH:mm:ss")
        formatter.timeZone = TimeZone.getDefault() //set default timezone
        formatter.format(myDate)
    } catch (e: Exception) {
        e.printStackTrace()
        "00:00"
    }
}

fun String.toLocalTimeZone(): String {

    println("====================>saveServerTime toLocalTimeZone           : $this")

    return try {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The source zone is Asia/Kolkata (+05:30), not GMT, so 10:00:00 there becomes 04:30:00 on
        // a device set to GMT.
        dateFormatter.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        val myDate = dateFormatter.parse(this)

        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        formatter.timeZone = TimeZone.getDefault() //set default timezone
        formatter.format(myDate)
    } catch (e: Exception) {
        e.printStackTrace()
        "0000-00-00 00:00:00"
    }
}

fun String.formatTo(pattern: String): String {
    // toLocalTimeZone already shifts to the device zone. The reparse and reformat both use the
    // default zone, so no second shift happens; only the pattern changes.
    val date = toLocalTimeZone()
    val formatter = SimpleDateFormat(pattern)
    formatter.timeZone = TimeZone.getDefault()
    return formatter.format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date))
}

fun String.toMilliSeconds(): Long {
    return try {
        // Parsed in the device's default zone, so the epoch value depends on where the code runs.
        // Failures return 0.
        SimpleDateFormat("yyyy-MM-dd HH:mm:s").parse(this).time
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

fun String.toLocalAgo(): String? {
    // Converted to device-zone text before it reaches getTimeAgo.
    return getTimeAgo(this.utcToLocal())
}

fun TextView.setUnderlineText(stringId: Int) {
    setUnderlineText(context.getString(stringId))
}

fun TextView.setUnderlineText(text: String? = "") {
    // Null or empty text leaves the view unchanged. Otherwise the span covers the whole string.
    if (text == null || text.length == 0) return
    val spannableString = SpannableString(text)
    spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
    this.text = spannableString
}

fun Context.callIntent(number: String?) {
    // ACTION_DIAL only fills in the dialer, so no call permission is needed. fromParts encodes
    // characters such as '#' in the number.
    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
    startActivity(intent)
}

fun String.asArrayList(): ArrayList<String> {
    val arrayList = ArrayList<String>()
    arrayList.add(this)
    return arrayList
}

fun String?.getFileExt(): String? {
    // Keeps the dot: "a.tar.gz" gives ".gz". A null receiver gives null. A name with no dot makes
    // lastIndexOf return -1, and substring throws.
    return this?.substring(this.lastIndexOf("."))
}

fun String?.isPdf(): Boolean? {
    // Matches "pdf" anywhere and ignores case, so "pdfs/a.txt" counts too.
    return this?.contains("pdf", ignoreCase = true)
}
fun String.isImage(): Boolean {
    // ".jp" covers both .jpg and .jpeg, ignoring case. GIF and other image types return false.
    return (this.contains(".png", true) == true)
            || this.contains(".jp", true) == true
}

fun String.openFileUrl(context: Context) {
    val myUrl = Uri.parse(this)

    val intent = Intent(Intent.ACTION_VIEW)
    // The first matching branch wins, and the checks are case-sensitive. "notes.txt.zip" is sent
    // as zip, ".mp3" is sent as audio/x-wav, and "REPORT.PDF" falls through to the last branch.
    when {
        contains(".doc") || contains(".docx") -> { // Word document
            intent.setDataAndType(myUrl, "application/msword")
        }
        contains(".pdf") -> { // PDF file
            intent.setDataAndType(myUrl, "application/pdf")
        }
        contains(".ppt") || contains(".pptx") -> { // Powerpoint file
            intent.setDataAndType(myUrl, "application/vnd.ms-powerpoint")
        }
        contains(".xls") || contains(".xlsx") -> { // Excel file
            intent.setDataAndType(myUrl, "application/vnd.ms-excel")
        }
        contains(".zip") || contains(".rar") -> {
            intent.setDataAndType(myUrl, if (contains(".zip")) "application/zip" else "application/x-rar-compressed")
        }
        contains(".rtf") -> { // RTF file
            intent.setDataAndType(myUrl, "application/rtf")
        }
        contains(".wav") || contains(".mp3") -> { // WAV audio file
            intent.setDataAndType(myUrl, "audio/x-wav")
        }
        contains(".gif") -> { // GIF file
            intent.setDataAndType(myUrl, "image/gif")
        }
        contains(".jpg") || contains(".jpeg") || contains(".png") -> { // JPG file
            intent.setDataAndType(myUrl, "image/jpeg")
        }
        contains(".txt") -> { // Text file
            intent.setDataAndType(myUrl, "text/plain")
        }
        contains(".3gp") || contains(".mpg") || contains(".mpeg") || contains(".mpe") || contains(
            ".mp4"
        ) || contains(".avi") -> { // Video files
            intent.setDataAndType(myUrl, "video/*")
        }
        else -> { // Unknown extension: any app may handle it
            intent.setDataAndType(myUrl, "*/*")
        }
    }
    // NEW_TASK allows an Application context. If no app accepts the type, startActivity throws
    // ActivityNotFoundException to the caller.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

fun View.hide() {
    // GONE also removes the view's space from layout, unlike INVISIBLE; show undoes it.
    visibility = View.GONE
}

/*
 * Builder gathers the settings, and build creates the handler, whose init block does all the
 * installing; nothing is hooked in until build is called. The activity log is the only state
 * shared across threads: lifecycle callbacks append to it and the crash path reads it, and both
 * hold its lock. On a crash the handler logs, builds and sends the report, then delegates. Any
 * failure while reporting is caught so that delegation still happens.
 */
package khee.app.vidya.error

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale

/**
 * Uncaught-exception handler. On a crash it builds a report (device, stack trace and, when
 * tracking is on, the recent activity lifecycle log), opens a mail to the configured addresses
 * with it, then hands the exception on to the handler that was installed before.
 */
class UCEHandler private constructor(builder: Builder) {

    private val mContext: Context = builder.context
    /**
     * Copied when the handler is built, so addresses added to the Builder afterwards do not reach
     * this handler.
     */
    private val mEmails: List<String> = builder.emails.toList()
    private val mActivityLog = LinkedList<String>()

    init {
        // Tracking needs an Application. With any other context the callbacks are not registered,
        // and the report has no activity log.
        if (builder.trackActivities) {
            (mContext as? Application)?.registerActivityLifecycleCallbacks(ActivityTracker())
        }
        // A handler built again in the same process replaces the earlier one instead of chaining
        // behind it, so a crash is reported once.
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // For example, with default handler D, the first build installs R1(D), and a second build
        // installs R2(D) rather than R2(R1).
        val previous = if (current is ReportingHandler) current.previous else current
        Thread.setDefaultUncaughtExceptionHandler(ReportingHandler(previous))
    }

    private inner class ReportingHandler(val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            // Catches Throwable so that a failure while building or sending the report still lets
            // the crash reach the previous handler.
            try {
                Log.e(TAG, "Uncaught exception in ${thread.name}", throwable)
                sendReport(buildReport(throwable))
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to report crash", e)
            }
            // With no previous handler, the method returns once reporting is done.
            previous?.uncaughtException(thread, throwable)
        }
    }

    private fun buildReport(throwable: Throwable): String {
        // printStackTrace writes the full trace, causes included, into the string.
        val stackTrace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
        val report = StringBuilder()
            .append("Device : ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n')
            .append("Android API : ").append(Build.VERSION.SDK_INT).append('\n')
            .append("Package : ").append(mContext.packageName).append('\n')
            .append("Time : ").append(now()).append("\n\n")
            .append(stackTrace)
        // The log is read under the same lock that log uses, oldest entry first.
        synchronized(mActivityLog) {
            if (mActivityLog.isNotEmpty()) {
                report.append("\nActivity log :\n")
                mActivityLog.forEach { report.append(it).append('\n') }
            }
        }
        return report.toString()
    }

    private fun sendReport(report: String) {
        // SENDTO with a mailto: URI limits the choice to mail apps. NEW_TASK is needed because the
        // context is normally the application, not an activity.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, mEmails.toTypedArray())
            .putExtra(Intent.EXTRA_SUBJECT, "App crash report")
            .putExtra(Intent.EXTRA_TEXT, report)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no mail app can take the intent, nothing is started, which avoids an
        // ActivityNotFoundException inside the crash path.
        if (intent.resolveActivity(mContext.packageManager) != null) {
            mContext.startActivity(intent)
        }
    }

    /**
     * A new formatter is made on each call because SimpleDateFormat is not thread-safe. The time
     * is shown in the device's default time zone.
     */
    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    private fun log(activity: Activity, event: String) {
        synchronized(mActivityLog) {
            // For example, the 51st entry raises the size to 51, and the oldest entry is then
            // removed, keeping 50.
            mActivityLog.add("${now()} : ${activity.javaClass.simpleName} $event")
            // Only the latest entries are useful in a report.
            while (mActivityLog.size > MAX_ACTIVITY_LOG) mActivityLog.removeFirst()
        }
    }

    private inner class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")
        override fun onActivityStarted(activity: Activity) = log(activity, "started")
        override fun onActivityResumed(activity: Activity) = log(activity, "resumed")
        override fun onActivityPaused(activity: Activity) = log(activity, "paused")
        override fun onActivityStopped(activity: Activity) = log(activity, "stopped")
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log(activity, "saved state")
        override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")
    }

    class Builder(context: Context) {
        /**
         * The application context is preferred so that the handler holds no activity; the given
         * context is used only when that is null.
         */
        internal val context: Context = context.applicationContext ?: context
        internal var trackActivities = false
        internal val emails = ArrayList<String>()

        fun setTrackActivitiesEnabled(enabled: Boolean): Builder {
            trackActivities = enabled
            return this
        }

        fun addCommaSeparatedEmailAddresses(addresses: String): Builder {
            // Entries are trimmed and blanks dropped, so "one, ,two" adds two addresses; repeated
            // calls append to the list.
            emails.addAll(addresses.split(",").map { it.trim() }.filter { it.isNotEmpty() })
            return this
        }

        fun build(): UCEHandler = UCEHandler(this)
    }

    companion object {
        private const val TAG = "UCEHandler"
        private const val MAX_ACTIVITY_LOG = 50
    }
}

package com.evnono.firebase.transport

import com.evnono.firebase.R

/**
 * These strings are compared directly with the status values read from sessions and vehicles.
 */
object VehicleStatus {
    const val STATUS_IDLE = "Available"
    const val STATUS_RUNNING = "Running"
    const val STATUS_STOPPED = "Stopped"

    /**
     * Only running is green; stopped, unknown and null all share the dark primary color.
     */
    fun getStatusColor(status: String?): Int {
        return when (status) {
            STATUS_RUNNING -> R.color.green
            STATUS_STOPPED -> R.color.colorPrimaryDark
            else -> R.color.colorPrimaryDark
        }
    }

    // Only a running vehicle is reported as running; any other state counts as available.
    fun getStatus(status: String?): String {
        return when (status) {
            STATUS_RUNNING -> STATUS_RUNNING
            STATUS_STOPPED -> STATUS_IDLE
            else -> STATUS_IDLE
        }
    }
}

/*
 * A WorkManager job whose doWork only writes a debug log line and reports success, so every
 * scheduled run completes without a retry.
 */
package com.evnono.firebase.notification

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(appContext: Context, workerParams: WorkerParameters):
    Worker(appContext, workerParams) {
        override fun doWork(): Result {
            Log.d(TAG, "Performing long running task in scheduled job")
            return Result.success()

        }
    companion object{
        private const val TAG = "MyWorker"
    }
}

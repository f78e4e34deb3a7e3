/*
 * Background worker that asks ParseController to refresh POI configs and POIs, blocks on a
 * one-count latch until the callback reports, and returns success, retry or failure from that
 * report. Only a successful refresh marks PoiSeenStore as refreshed.
 */
package com.pellefen.pellefen_sdk_android.location

import android.content.Context

import androidx.work.WorkerParameters

import com.pellefen.pellefen_sdk_android.parse_utils.ParseDependentWorker

import app.core.Logger2
import app.parse.ParseController

import java.util.Date
import java.util.concurrent.CountDownLatch

import poi.PoiSeenStore

class PellefenPOIDataRefreshWorker(
        private val context: Context,
        private val workerParams: WorkerParameters
) : ParseDependentWorker(context, workerParams) {

    companion object {
        private val TAG = PellefenPOIDataRefreshWorker::class.java.simpleName

        private const val RETRY_COUNT = 2
    }

    override fun doWork(): Result {
        super.doWork()
        // Starts as success, so an interrupted wait before the callback runs still returns
        // success.
        var workerResult = Result.success()
        val countDownLatch = CountDownLatch(1)
        ParseController.getInstance().refreshPoiConfigsAndPois {
            if (it == null) {
                Logger2.logDebugWithFlag(
                        TAG,
                        true,
                        "${Date()} Refreshed PellefenPOI data "
                )
                // Records the refresh only when the callback reports no error.
                PoiSeenStore.getInstance().markRefreshed(context, true)
                workerResult = Result.success()
                countDownLatch.countDown()
            } else {
                Logger2.logDebugWithFlag(
                        TAG,
                        true,
                        "${Date()} Failed to refreshed PellefenPOI data $it"
                )
                // Retries while runAttemptCount is 0 or 1, then fails from the third attempt on.
                if (runAttemptCount < RETRY_COUNT) {
                    workerResult = Result.retry()
                } else {
                    Logger2.logDebugWithFlag(
                            TAG,
                            true,
                            "Work: $runAttemptCount attempts passed. Failed..."
                    )
                    workerResult = Result.failure()
                }
                countDownLatch.countDown()
            }
        }

        // Holds the worker thread until the refresh callback counts down.
        try {
            countDownLatch.await()
        } catch (e: InterruptedException) {
            Logger2.logDebugWithFlag(
                    TAG,
                    true,
                    "Work: CountdownLatch interrupted"
            )
            e.printStackTrace()
        }
        return workerResult
    }
}

/*
 * Acknowledges receipt of a push message to a backend as background work run by WorkManager. The
 * push id and the ack URL arrive as input data; the worker builds a gateway from dependencies held
 * by the application's component, calls markReceived once per run, and turns the outcome into
 * success, retry or failure. The companion holds the input keys and the request config that
 * schedules this worker.
 */
package com.yandex.push.ack.domain.strategy.scheduling

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import app.wiring.AppComponent
import app.work.WorkRequest
import push.ack.PushAckGatewayImpl
import java.util.concurrent.TimeUnit

public class PushAckWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    private val appComponent: AppComponent

    init {
        val applicationContext = context.applicationContext
        // Construction fails with IllegalArgumentException unless the application context
        // implements AppComponent.Holder.
        require(applicationContext is AppComponent.Holder) {
            "${context.javaClass} must implement AppComponent.Holder"
        }
        appComponent = applicationContext.getAppComponent()
    }

    override suspend fun doWork(): Result {
        // A missing id or URL fails at once, as a retry would get the same input.
        val pushId = inputData
            .getString(DATA_KEY_PUSH_ID) ?: return Result.failure()
        val url = inputData
            .getString(DATA_KEY_URL) ?: return Result.failure()
        val backendAckGateway = PushAckGatewayImpl(
            url = url,
            uuid = appComponent.metricaCredentialsStorage
                .storage.getClientId(),
            networkComponent = appComponent.getAuthClient(),
            metricaDelegate = appComponent.getDeviceInfo(),
        )
        val ackResult = backendAckGateway.markReceived(pushId)
        // A failed ack is retried until the attempt limit is reached.
        return when {
            // runAttemptCount starts at 0, so with MAX_ATTEMPTS 3 the run where it is 2 gives 3 >=
            // 3 and fails, which allows at most three ack calls.
            ackResult.isFailure && (runAttemptCount + 1 >= MAX_ATTEMPTS) -> Result.failure()
            ackResult.isFailure -> Result.retry()
            else -> Result.success()
        }
    }

    internal companion object {
        const val DATA_KEY_PUSH_ID = "DATA_KEY_PUSH_ID"
        const val DATA_KEY_URL = "DATA_KEY_URL"
        private const val MAX_ATTEMPTS = 3

        /**
         * The request runs this worker only while a network is connected.
         */
        val config = WorkRequest(
            "push_ask",
            WorkRequest.DelaySpec(10, TimeUnit.SECONDS),
            PushAckWorker::class.java,
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build(),
            WorkRequest.RetryStrategy(TimeUnit.SECONDS),
        )
    }
}

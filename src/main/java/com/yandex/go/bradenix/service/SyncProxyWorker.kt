package com.yandex.go.bradenix.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import bradenix.BradeNixComponent
import java.util.concurrent.TimeUnit
import app.wiring.AppComponent
import app.work.WorkRequest

class SyncProxyWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    // Resolved from the application, which has to provide the app component.
    private val component: BradeNixComponent by lazy {
        val applicationContext = context.applicationContext
        // Fails with IllegalArgumentException on first use of component, not at construction, if
        // the application is no AppComponent.Holder.
        require(applicationContext is AppComponent.Holder) {
            "${context.javaClass} must implement AppComponent.Holder"
        }
        applicationContext.appComponent.bradenixComponent.value as BradeNixComponent
    }

    override suspend fun doWork(): Result {
        component.proxyController.updateConfigFromPush()
        // Success whenever the update returns; an exception thrown there fails this run instead.
        return Result.success()
    }

    companion object {
        val WORK = WorkRequest("proxy_sync", WorkRequest.DelaySpec(1L, TimeUnit.MINUTES), SyncProxyWorker::class.java, null, null)
    }
}

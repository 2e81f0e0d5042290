/*
 * Decides whether the experiments are due for an update. If they are, it hands the fetch to
 * UpdateEnqueuePerformer, which runs ExperimentsFetcher in a coroutine. update returns true as
 * soon as the fetch is launched, not when it finishes.
 */
package com.yandex.passport.internal.flags.experiments

import android.Manifest
import android.content.Context
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.coroutine.ActivityDispatchers
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.permission.PermissionChecker
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.PassportDi
import kotlinx.coroutines.launch
import logging.DebugLogger

/**
 * Starts a background fetch of the experiments when the stored ones are older than
 * [UPDATE_INTERVAL] and the app may use the network.
 */
class ExperimentsUpdater(
    private val experimentsHolder: ExperimentsStorage,
    private val clock: TimeUtils,
    private val permissionManager: PermissionChecker,
    private val enqueuePerformer: UpdateEnqueuePerformer,
) {

    /** [environmentId] is the id of the environment whose backend gives the experiments. */
    fun update(environmentId: Int, trigger: ExperimentsUpdateTrigger): Boolean {
        // The age of the stored experiments in milliseconds; a lastUpdatedTime of 0 yields the
        // whole current time, which is far past the interval.
        val age = clock.currentTimeMillis() - experimentsHolder.lastUpdatedTime
        // Skips only when 0 <= age < UPDATE_INTERVAL: an age of 3,600,000 returns false, while
        // 90,000,000 or a negative age from a clock set back both go on to fetch.
        if (age in 0 until UPDATE_INTERVAL || !permissionManager.isGranted(Manifest.permission.INTERNET)) {
            return false
        }
        DebugLogger.d { "experiments update on $trigger" }
        enqueuePerformer.enqueue(Environment.from(environmentId))
        return true
    }

    /** Runs the fetch on the io dispatcher in the process-wide scope. */
    class UpdateEnqueuePerformer(
        private val context: Context,
        private val coroutineScopes: ActivityDispatchers,
        private val coroutineDispatchers: DispatcherProvider,
    ) {
        fun enqueue(environment: Environment) {
            coroutineScopes.getDispatcher(false).launch(coroutineDispatchers.ioDispatcher) {
                // Takes the fetcher from the process-global component when the coroutine runs, not
                // when the performer is built.
                PassportDi.getPassportProcessGlobalComponent().experimentsFetcher.fetch(environment)
            }
        }
    }

    companion object {
        /**
         * 24 x 60 x 60 x 1000 = 86,400,000 ms, which is one day.
         */
        const val UPDATE_INTERVAL = 24 * 60 * 60 * 1000L
    }
}

/*
 * Lets the analytics tracker merge fixed key-value pairs and frozen experiment values into its
 * event data while the observed lifecycle lies between create and destroy.
 */
package com.yandex.passport.internal.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.yandex.passport.internal.flags.experiments.FrozenExperiments

/**
 * Add [analyticsMap] and [frozenExperiments.values] to analytics Created on
 * [Lifecycle.Event.ON_CREATE] and disposed on [Lifecycle.Event.ON_DESTROY]
 */
class LifecycleObserverEventReporter(
    val analyticsTrackerWrapper: AnalyticsTracker,
    val analyticsMap: @JvmSuppressWildcards Map<String, String>,
    val frozenExperiments: FrozenExperiments
) : LifecycleObserver {

    /**
     * One instance is kept so onDestroy removes the very object onCreate added, since this inner
     * class compares by identity.
     */
    val extension = AnalyticsMapExtension()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        analyticsTrackerWrapper.extensions.add(extension)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        analyticsTrackerWrapper.extensions.remove(extension)
    }

    inner class AnalyticsMapExtension : Function1<MutableMap<String, String>, Unit> {
        override fun invoke(data: MutableMap<String, String>) {
            // Experiment values are put last, so on a shared key they win over analyticsMap and
            // over entries already in data.
            data.putAll(analyticsMap)
            data.putAll(frozenExperiments.values)
        }
    }
}

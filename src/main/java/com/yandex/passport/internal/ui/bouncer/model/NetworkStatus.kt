/*
 * Publishes the device's connected or disconnected status as a replaying shared flow, and listens
 * to ConnectivityManager only while someone collects it. The init block collects the flow's
 * subscription count on the activity scope. NetworkSubscriptionCollector registers the callback
 * when the count becomes positive and unregisters it at zero, and a finally block unregisters it
 * when the scope ends. Both the first registration and every callback emit currentStatus, which is
 * read from the active network.
 */
package com.yandex.passport.internal.ui.bouncer.model

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import com.yandex.passport.common.coroutine.ActivityDispatchers
import com.yandex.passport.sloth.ui.FlowProvider
import com.yandex.passport.sloth.ui.NetworkState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.DebugLogger
import logging.LogLevel
import kotlin.jvm.internal.Ref

/**
 * Other code reads statuses through flow() or statusFlow, which are the same read-only view of
 * state.
 */
class NetworkStatus(
    private val activity: Activity,
    private val coroutineScopes: ActivityDispatchers
) : FlowProvider {
    /**
     * Replay of one lets a new subscriber get the last known status right away.
     */
    private val state = MutableSharedFlow<NetworkState>(replay = 1)

    /**
     * One callback object serves every registration; unregisterNetworkCallback removes a callback
     * by the instance that was registered.
     */
    private val networkCallback = NetworkStatusCallback()
    private val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Built once from an empty builder and reused for each registration.
     */
    private val networkRequest = NetworkRequest.Builder().build()
    @JvmField
    val statusFlow: SharedFlow<NetworkState> = state.asSharedFlow()

    private inner class NetworkStatusCallback : ConnectivityManager.NetworkCallback() {
        // All three callbacks re-check the whole device state rather than trusting which network
        // changed.
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            emitIsConnected()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            emitIsConnected()
        }

        override fun onUnavailable() {
            super.onUnavailable()
            emitIsConnected()
        }
    }

    // Keeps the network callback registered while the status flow has subscribers.
    private class NetworkSubscriptionCollector(
        private val subscribed: Ref.BooleanRef,
        private val networkStatus: NetworkStatus
    ) : FlowCollector<Int> {
        /**
         * The value is the subscription count. Example: counts 0, 1, 2, 1, 0 do nothing, register,
         * return early, return early, then unregister.
         */
        override suspend fun emit(value: Int) {
            if (value > 0) {
                // Prevents a second registration when another subscriber arrives while the first
                // is still collecting.
                if (subscribed.element) return
                if (DebugLogger.isEnabled()) DebugLogger.log(LogLevel.DEBUG, null, " networkStatus.onSubscription")
                subscribed.element = true
                networkStatus.connectivityManager.registerNetworkCallback(
                    networkStatus.networkRequest,
                    networkStatus.networkCallback
                )
                // Pushes the current status at once so subscribers see a value before any callback
                // fires; the flow replays it to later subscribers.
                networkStatus.state.tryEmit(networkStatus.currentStatus())
            } else {
                if (DebugLogger.isEnabled()) DebugLogger.log(LogLevel.DEBUG, null, "networkStatus.onCompletion ${subscribed.element}")
                // The flag keeps unregister from running when nothing was registered, such as the
                // initial zero subscription count.
                if (subscribed.element) {
                    subscribed.element = false
                    networkStatus.connectivityManager.unregisterNetworkCallback(networkStatus.networkCallback)
                }
            }
        }
    }

    init {
        // Shared by the collector and the finally block, so each registration is unregistered at
        // most once.
        val subscribed = Ref.BooleanRef()
        val subscriptionCount = state.subscriptionCount

        // Registration follows the subscription count, and this collection lasts only as long as
        // the activity scope.
        coroutineScopes.getActivityScope(activity).launch {
            // The subscription count is a state flow whose collection never completes on its own,
            // so this runs until the activity scope is cancelled.
            try {
                subscriptionCount.collect(NetworkSubscriptionCollector(subscribed, this@NetworkStatus))
            } finally {
                // Covers the scope ending while subscribers remain, when the collector never sees
                // a zero count.
                if (subscribed.element) {
                    subscribed.element = false
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                }
            }
        }
    }

    override fun flow(): SharedFlow<NetworkState> = statusFlow

    /**
     * Callbacks don't run in a coroutine, so emitting is moved onto the activity scope; the status
     * is re-read there instead of taken from the callback argument.
     */
    private fun emitIsConnected() {
        // Each callback launches its own coroutine. emit can suspend while a subscriber is still
        // taking the previous value, because the flow buffers only the replayed one.
        coroutineScopes.getActivityScope(activity).launch {
            state.emit(currentStatus())
        }
    }

    private fun currentStatus(): NetworkState {
        // A missing active network counts as disconnected.
        val isConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
        return if (isConnected) {
            NetworkState.Connected
        } else {
            NetworkState.Disconnected
        }
    }
}

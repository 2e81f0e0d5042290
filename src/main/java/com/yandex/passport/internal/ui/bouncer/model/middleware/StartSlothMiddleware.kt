/*
 * Turns each StartSloth action into a ShowSloth action by building a sloth component from the
 * configured factories and starting its root in the caller's coroutine context. Two child
 * coroutines, launched in that same context, turn the root's command stream and result stream into
 * bouncer events. A StorePhoneNumber command writes to the shared phone holder, and a later login
 * result reads it back into its Success event, so that field links the two streams. The returned
 * ShowSloth gives the UI the params and the root's interactor.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import mvi.Middleware
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.features.SlothFeature
import com.yandex.passport.internal.methods.toLoginActionCode
import com.yandex.passport.internal.methods.toUid
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvent
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents
import com.yandex.passport.internal.ui.bouncer.model.UiState
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothConfiguration
import com.yandex.passport.sloth.DefaultResult
import com.yandex.passport.sloth.FallbackResult
import com.yandex.passport.sloth.SlothAuthAction
import com.yandex.passport.sloth.SlothAuthSdkResult
import com.yandex.passport.sloth.SlothComponent
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothExternalRedirectResult
import com.yandex.passport.sloth.SlothLoginResult
import com.yandex.passport.sloth.SlothOpenUrlResult
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.Dependencies
import logging.DebugLogger
import logging.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

internal class StartSlothMiddleware(
    private val feature: SlothFeature,
    private val slothSessionFactory: SlothConfiguration,
    private val bouncerEvents: BouncerEvents,
) : Middleware<BouncerAction> {

    /**
     * Every StartSloth action yields exactly one ShowSloth action, and all other actions are
     * dropped here. Because map handles actions one at a time, a second start waits until the
     * first setup returns.
     */
    override fun accept(actions: MutableSharedFlow<BouncerAction>): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.StartSloth>()
            .map { action -> actuallyStartSloth(action.slothParams) }

    /**
     * The collectors below are children of the coroutine that collects this middleware's output.
     * They keep running after this function returns and are cancelled together with that
     * collector.
     */
    private suspend fun actuallyStartSloth(params: SlothParams): BouncerAction {
        // Only the primary perform binder is passed as sloth dependencies. A fresh dependencies
        // object is created on every start.
        val sdeps = Dependencies(listOf(slothSessionFactory.performConfiguration.primarySlothPerformBinder))
        val deps = slothSessionFactory.dependenciesFactory.createDependencies()
        val component = SlothComponent(
            deps,
            params,
            sdeps,
        )
        val root = component.rootProvider.get()
        // The root gets the current coroutine context, which is the same context the two
        // forwarding coroutines below are launched in.
        root.start(coroutineContext)

        // Forward sloth commands to the bouncer events.
        CoroutineScope(coroutineContext).launch {
            root.flows.commands
                .collect { commandRequest ->
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.log(LogLevel.DEBUG, null, "New sloth commandRequest: $commandRequest")
                    }
                    // Relogin and the Empty singleton both lead to a restart. SamlSsoAuth reuses
                    // the SocialAuth event with its URL, while SocialAuth maps to SocialConfigAuth
                    // carrying the raw config.
                    when (commandRequest) {
                        is SlothAuthAction.Relogin,
                        SlothAuthAction.Empty.instance -> {
                            bouncerEvents.events.emit(BouncerEvent.Restart.INSTANCE)
                        }
                        is SlothAuthAction.SamlSsoAuth -> {
                            bouncerEvents.events.emit(BouncerEvent.SocialAuth(commandRequest.authUrl))
                        }
                        is SlothAuthAction.SocialAuth -> {
                            bouncerEvents.events.emit(BouncerEvent.SocialConfigAuth(commandRequest.socialConfigRaw))
                        }
                        is SlothAuthAction.StorePhoneNumber -> {
                            // No event is emitted here. The number is only kept, so that a later
                            // login result can attach it to its Success event.
                            bouncerEvents.phone.number = commandRequest.number
                        }
                        is SlothAuthAction.DeleteAccountAuth -> {
                            bouncerEvents.events.emit(BouncerEvent.DeletedAccount(commandRequest.uid.toUid()))
                        }
                    }
                }
        }

        // Forward sloth results to the bouncer events.
        CoroutineScope(coroutineContext).launch {
            root.flows.results
                .collect { sResult ->
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.log(LogLevel.DEBUG, null, "New sloth result: $sResult")
                    }
                    // FallbackResult begins the flow again through Start. DefaultResult, auth SDK
                    // results and external redirect results all map to the same BackPressed event.
                    when (sResult) {
                        FallbackResult -> bouncerEvents.events.emit(BouncerEvent.Start.INSTANCE)
                        is SlothLoginResult -> {
                            // The uid and login action are converted to internal types. The phone
                            // number is whatever the latest StorePhoneNumber command stored before
                            // this result arrived.
                            bouncerEvents.events.emit(
                                BouncerEvent.Success(
                                    sResult.account as PassportAccount,
                                    sResult.uid.toUid(),
                                    sResult.loginAction.toLoginActionCode(),
                                    sResult.additionalActionResponse,
                                    bouncerEvents.phone.number,
                                ),
                            )
                        }
                        DefaultResult -> bouncerEvents.events.emit(BouncerEvent.BackPressed.INSTANCE)
                        is SlothErrorResult -> bouncerEvents.events.emit(BouncerEvent.Errors(sResult.errors))
                        is SlothOpenUrlResult -> bouncerEvents.events.emit(
                            BouncerEvent.OpenUrl(sResult.url, sResult.purpose)
                        )
                        is SlothAuthSdkResult -> bouncerEvents.events.emit(BouncerEvent.BackPressed.INSTANCE)
                        is SlothExternalRedirectResult -> bouncerEvents.events.emit(BouncerEvent.BackPressed.INSTANCE)
                    }
                }
        }

        // This is returned right after both collectors are launched, without waiting for any
        // command or result.
        return BouncerAction.ShowSloth(
            UiState.Sloth(
                params,
                root.interactor,
            )
        )
    }
}

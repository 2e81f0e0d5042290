/*
 * Builds a sloth session for a web card from SlothParams and copies its output into this view
 * model's shared flows. bind gathers dependencies from the process-global DI component, creates a
 * SlothComponent and takes the session from it. It then starts the session and launches three
 * collectors that re-emit command requests, results and web card events. Each collector runs in
 * the suspend caller's context. When the caller's Job completes, the session is closed.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.sloth.performers.webcard.WebCardCommand
import com.yandex.passport.sloth.SlothComponent
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.SlothSession
import com.yandex.passport.sloth.CommandRequest
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.UrlDependencies
import com.yandex.passport.sloth.ui.SlothEventHandler
import logging.DebugLogger
import logging.LogLevel as LogLevel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext as callerContext

/**
 * Scope for view-model work; bind deliberately does not use it and runs in its caller's context
 * instead.
 */
class WebCardSlothViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    lateinit var session: SlothSession
    /**
     * With replay = 1, a subscriber that arrives late still receives the most recent item.
     */
    val commandRequests = MutableSharedFlow<CommandRequest>(replay = 1)
    val results = MutableSharedFlow<SlothResult>(replay = 1)
    val events = MutableSharedFlow<WebCardCommand>(replay = 1)

    suspend fun bind(params: SlothParams): SlothEventHandler {
        val diComponent: PassportProcessGlobalComponent = PassportDi.getPassportProcessGlobalComponent()
        val dependencies = diComponent.slothWebCardPerformConfiguration.binder
        val urlDependencies = UrlDependencies(listOf(dependencies))
        val slothDependencies = diComponent.slothDependenciesFactory.createDependencies()
        val component = SlothComponent(slothDependencies, params, urlDependencies)
        // Each call to bind replaces the session; reading session before the first bind throws
        // UninitializedPropertyAccessException.
        session = component.slothRootProvider.get()
        // The session and its collectors live in the caller's coroutine context, not the view model's.
        session.apply {
            // callerContext is the aliased top-level coroutineContext, so it resolves to the
            // suspend caller's context, not this scope's.
            start(callerContext)
            CoroutineScope(callerContext).launch {
                flows.commandRequests.collect { request ->
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.log(LogLevel2.DEBUG, null, "New sloth commandRequest: $request")
                    }
                    commandRequests.emit(request)
                }
            }
            CoroutineScope(callerContext).launch {
                flows.results.collect { result ->
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.log(LogLevel2.DEBUG, null, "New sloth result: $result")
                    }
                    results.emit(result)
                }
            }
            CoroutineScope(callerContext).launch {
                diComponent.webCardEventSender.flow.collect { result ->
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.log(LogLevel2.DEBUG, null, "New web card event: $result")
                    }
                    // The sender's flow items are cast to WebCardCommand before being re-emitted.
                    events.emit(result as WebCardCommand)
                }
            }
            // If the caller's context has no Job, no close hook is registered.
            callerContext[Job]?.invokeOnCompletion {
                this@apply.close()
            }
        }

        // The returned handler is how the UI passes events into this session.
        return session.eventHandler
    }
}

/*
 * Builds a standalone sloth session from the process-wide dependency graph and republishes the
 * session's command requests and results through two shared flows that UI code can collect. A
 * caller invokes the suspending bind once it has SlothParams. Bind wires the dependencies into a
 * SlothComponent, starts the session in the caller's coroutine context and returns the session's
 * event handler.
 */
package com.yandex.passport.internal.ui.sloth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.sloth.SlothComponent
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.SlothSession
import com.yandex.passport.sloth.UiActionCommandRequest
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.AuthDependencies
import com.yandex.passport.sloth.ui.SlothEventHandler
import logging.DebugLogger
import logging.LogLevel as LogLevel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import o9.l0_2
import kotlin.coroutines.CoroutineContext

/**
 * Because the view model is its own CoroutineScope, anything launched directly on it is tied to
 * viewModelScope and is cancelled when the view model is cleared.
 */
class StandaloneSlothViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * Assigned only inside bind, so reading it before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var session: SlothSession

    /**
     * With replay = 1 the latest value is kept, so a collector that subscribes after an emission
     * still receives it.
     */
    val commandRequests = MutableSharedFlow<UiActionCommandRequest>(replay = 1)
    val results = MutableSharedFlow<SlothResult>(replay = 1)

    suspend fun bind(params: SlothParams): SlothEventHandler {
        val globalcomponent = PassportDi.getPassportProcessGlobalComponent()
        val slothStandalonePerformConfiguration =
            globalcomponent.slothStandalonePerformConfiguration
        val authDependencies =
            AuthDependencies(l0_2.q(slothStandalonePerformConfiguration.primarySlothPerformBinder))
        val slothDependencies = globalcomponent.slothDependenciesFactory.createDependencies()
        val component =
            SlothComponent(slothDependencies, params, authDependencies)
        val session =
            component.rootProvider.get()
        this.session = session
        // The caller's context, not the view model scope, owns the session and its collectors
        val context = kotlin.coroutines.coroutineContext
        session.start(context)
        // Each collector runs until the caller's context is cancelled. With no subscribers, emit
        // does not suspend and only replaces the replayed value.
        CoroutineScope(context).launch {
            session.flows.commandRequestFlow.collect {
                if (DebugLogger.isEnabled()) {
                    DebugLogger.log(LogLevel2.DEBUG, null, "New sloth commandRequest: $it")
                }
                commandRequests.emit(it)
            }
        }
        CoroutineScope(context).launch {
            session.flows.resultFlow.collect {
                if (DebugLogger.isEnabled()) {
                    DebugLogger.log(LogLevel2.DEBUG, null, "New sloth result: $it")
                }
                results.emit(it)
            }
        }
        return session.eventHandler
    }
}

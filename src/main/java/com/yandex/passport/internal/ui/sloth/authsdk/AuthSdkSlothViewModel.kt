/*
 * Hosts the sloth session for the auth sdk activity and republishes its output. bind builds the
 * session from process-wide dependencies and starts it in the caller's context. It then launches
 * two forwarders that copy the session's commands and results into this view model's shared flows,
 * which ActivityBindJob collects, and returns the session's event handler for the UI.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.sloth.SlothCommand
import com.yandex.passport.sloth.SlothComponent
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.SlothSession
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.SlothEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.DebugLogger
import logging.LogLevel as LogLevel2
import kotlin.coroutines.CoroutineContext

class AuthSdkSlothViewModel : ViewModel(), CoroutineScope {
    /**
     * Delegates to viewModelScope, so coroutines launched on the view model itself are cancelled
     * when it is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * Replay of one: with no subscriber, emit only replaces the cached value, and a late
     * subscriber gets just the latest command.
     */
    val commandRequests = MutableSharedFlow<SlothCommand>(1)
    val results = MutableSharedFlow<SlothResult>(1)

    /**
     * Сессия для Sloth авторизации
     */
    lateinit var session: SlothSession

    /**
     * Создаёт [session] и пересылает её команды и результаты в [commandRequests] и [results]
     */
    suspend fun bind(
        params: SlothParams
    ): SlothEventHandler {
        val component = PassportDi.getPassportProcessGlobalComponent()

        val performer = component.slothStandalonePerformConfiguration.run {
            SlothPerformConfiguration(listOf(primarySlothPerformBinder))
        }
        // session is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        session = SlothComponent(
            component.slothDependenciesFactory.createDependencies(),
            params,
            performer
        ).performerFProvider.get()

        val context = currentCoroutineContext()
        // The session and both forwarders run in the caller's context, not in viewModelScope, so
        // their lifetime follows the caller's job.
        session.start(context)

        val sessionCommandRequests = session.output.commandRequests
        CoroutineScope(context).launch {
            sessionCommandRequests.collect { command ->
                if (DebugLogger.isEnabled()) {
                    DebugLogger.log(LogLevel2.DEBUG, null, "New sloth commandRequest: $command")
                }
                // With a buffer of one, emit suspends while a subscriber has not yet taken the
                // previous value, which holds back forwarding of the next session command.
                commandRequests.emit(command)
            }
        }
        val sessionResults = session.output.results
        CoroutineScope(context).launch {
            sessionResults.collect { result ->
                if (DebugLogger.isEnabled()) {
                    DebugLogger.log(LogLevel2.DEBUG, null, "New sloth result: $result")
                }
                results.emit(result)
            }
        }
        // session.result is what the caller wraps and binds into the slab UI.
        return session.result
    }

}

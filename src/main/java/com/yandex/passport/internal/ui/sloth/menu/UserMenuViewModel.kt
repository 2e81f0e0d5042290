/*
 * Builds a sloth component for each bind call, starts its service in the caller's coroutine
 * context and forwards the service's command requests and results, plus user menu events from a
 * process-wide sender, into this view model's shared flows. Command requests and results replay
 * their latest value to late subscribers, while user menu events do not. When the caller's Job
 * completes, the service is closed.
 */
package com.yandex.passport.internal.ui.sloth.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.sloth.SlothComponent
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.SlothEventHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logger
import o9.l0_2

class UserMenuViewModel : ViewModel(), CoroutineScope {

    /**
     * Read on each access from viewModelScope, so coroutines launched on this view model are
     * cancelled when it is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * With replay = 1, a collector that subscribes after an emission still gets the most recent
     * value.
     */
    val commandRequests = MutableSharedFlow<Any>(replay = 1)
    val slothResults = MutableSharedFlow<Any>(replay = 1)
    /**
     * With no replay, an event emitted while nothing collects this flow is not delivered to later
     * collectors.
     */
    val userMenuEvents = MutableSharedFlow<Any>()

    suspend fun bind(slothParams: SlothParams): SlothEventHandler {
        // Collectors run in the caller's coroutine, not in the view model scope
        val callerContext = currentCoroutineContext()

        val passportDi = PassportDi.getPassportProcessGlobalComponent()

        val slothUserMenuPerformConfiguration = passportDi.slothUserMenuPerformConfiguration
        val configDependencies = SlothPerformConfiguration(
            l0_2.q(slothUserMenuPerformConfiguration.performer)
        )

        // Dependencies come from a factory call, so each bind gets its own dependency component.
        val slothDependenciesComponent = passportDi.slothDependenciesFactory.createDependencies()

        val slothComponent = SlothComponent(
            slothDependenciesComponent,
            slothParams,
            configDependencies
        )
        val slothService = slothComponent.rootProvider.get()

        val senderEvents = passportDi.userMenuEventSender.flow

        CoroutineScope(callerContext).launch {
            senderEvents.collect {
                if (Logger.isEnabled()) {
                    Logger.log(LogLevel.DEBUG, null, "New user menu event: $it")
                }
                userMenuEvents.emit(it!!)
            }
        }

        slothService.start(callerContext)

        val commandRequestFlow = slothService.outputs.commandRequests
        CoroutineScope(callerContext).launch {
            commandRequestFlow.collect {
                if (Logger.isEnabled()) {
                    Logger.log(LogLevel.DEBUG, null, "New sloth commandRequest: $it")
                }
                commandRequests.emit(it)
            }
        }

        val resultFlow = slothService.outputs.results
        CoroutineScope(callerContext).launch {
            resultFlow.collect {
                if (Logger.isEnabled()) {
                    Logger.log(LogLevel.DEBUG, null, "New sloth result: $it")
                }
                slothResults.emit(it)
            }
        }

        // The service lives only as long as the coroutine that called bind; if that context has no
        // Job, no close hook is registered.
        callerContext[Job]?.invokeOnCompletion {
            slothService.close()
        }
        return slothService.eventHandler
    }
}

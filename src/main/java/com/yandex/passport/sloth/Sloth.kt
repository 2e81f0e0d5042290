/*
 * Runs one web flow session. start resolves the destination of the params and puts the page
 * address into a replayed state flow. handleJsCall passes the page's bridge messages to
 * CommandRegistry. Failures the screen reports go to SlothFailureHandler or end the flow with
 * DefaultResult. Auth actions and results leave through Outputs, which reads them from the same
 * SlothEventHandler the performers send to.
 */
package com.yandex.passport.sloth

import com.yandex.passport.sloth.command.CommandRegistry
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothFailure
import com.yandex.passport.sloth.ui.SlothFailureHandler
import com.yandex.passport.sloth.ui.SlothInteractor
import com.yandex.passport.sloth.url.SlothUrl
import com.yandex.passport.sloth.url.UrlHandler
import com.yandex.passport.sloth.url.UrlResolver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

typealias SlothSession = Sloth

/** What the page asks the host to do, under the names the hosts' screens give it. */
typealias CommandRequest = SlothAuthAction
typealias UiActionCommandRequest = SlothAuthAction
typealias SlothCommand = SlothAuthAction

/**
 * One run of a web flow: opens the page of its params, answers the page's bridge requests, tells
 * where each navigation goes, and hands the auth actions and results of the page out in [flows].
 */
class Sloth(
    private val params: SlothParams,
    private val commandRegistry: CommandRegistry,
    private val events: SlothEventHandler,
    private val urlHandler: UrlHandler,
    val controller: SlothController,
    private val urlResolver: UrlResolver,
    private val failureHandler: SlothFailureHandler,
    private val reporter: SlothReporter,
) : SlothInteractor {

    /**
     * replay = 1 keeps the latest resolved address, so a screen that starts collecting after start
     * has finished still receives it.
     */
    private val state = MutableSharedFlow<SlothUrl>(replay = 1)
    private var job: Job? = null

    val flows = Outputs(events)
    val outputs get() = flows
    val output get() = flows

    /** The side the screen talks to. */
    val interactor: SlothInteractor get() = this
    val eventHandler: SlothInteractor get() = this
    val result: SlothInteractor get() = this

    /** Resolves the page of the params in [context]; the screen loads it from [stateFlow]. */
    fun start(context: CoroutineContext) {
        // Each call builds a new scope and overwrites job, so close cancels only the job of the
        // latest start.
        job = CoroutineScope(context).launch { state.emit(urlResolver.resolve(params.destination)) }
    }

    /** Ends the run: the page of [start] is no longer resolved. */
    fun close() {
        // Before start, job is null and this does nothing.
        job?.cancel()
    }

    override fun buildUrl(url: String): SlothUrl = urlHandler.handle(url)

    override fun eventFlow(): MutableSharedFlow<*> = events.uiActions

    override fun handleEvent(event: SlothAnalyticsEvent) = reporter.report(event)

    /**
     * Fail keeps its runInNative choice, and ErrorResult always fails with false.
     * FailedCurrentAuth ends the flow with DefaultResult without the failure handler, and any
     * other failure is ignored.
     */
    override suspend fun onUiEvent(event: SlothFailure) {
        when (event) {
            is SlothFailure.Fail -> failureHandler.onFail(event.runInNative)
            is SlothFailure.ErrorResult -> failureHandler.onFail(false)
            is SlothFailure.FailedCurrentAuth -> events.sendResult(DefaultResult)
            else -> Unit
        }
    }

    override suspend fun handleJsCall(message: String): String? = commandRegistry.handleJsCall(message)

    override fun stateFlow(): MutableSharedFlow<*> = state

    /** What the page asks of the host ([commands]) and how the flow ended ([results]). */
    @Suppress("UNCHECKED_CAST")
    class Outputs(events: SlothEventHandler) {
        /**
         * Unchecked casts: the handler's flows are taken as carrying these types, and a wrong
         * element type only shows up when a collector uses an element.
         */
        val commands = events.authActions as Flow<SlothAuthAction>
        val results = events.results as Flow<SlothResult>
        val commandRequests get() = commands
        val commandRequestFlow get() = commands
        val resultFlow get() = results
    }
}

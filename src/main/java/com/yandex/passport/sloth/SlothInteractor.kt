/*
 * A variant of the screen's interactor with no bridge: every URL becomes a redirect command,
 * bridge messages get no answer, and only two failure kinds end the flow, with DefaultResult.
 */
package com.yandex.passport.sloth

import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothFailure
import com.yandex.passport.sloth.url.SlothUrl
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The screen's side of a web flow that has no page bridge of its own: it hands out the flow's UI
 * actions, reports the page's analytics events and ends the flow when the page fails.
 */
class SlothInteractor(
    val params: SlothParams,
    private val events: SlothEventHandler,
    val scope: SlothCoroutineScope,
) : com.yandex.passport.sloth.ui.SlothInteractor {

    private val state = MutableSharedFlow<SlothUrl>(replay = 1)

    override fun buildUrl(url: String): SlothUrl = SlothUrl.RedirectUrlCommand(url)

    override fun eventFlow(): MutableSharedFlow<*> = events.uiActions

    override fun handleEvent(event: SlothAnalyticsEvent) = events.reporter.report(event)

    override suspend fun onUiEvent(event: SlothFailure) {
        // Fail and every other failure are ignored here; unlike Sloth, this class never reaches a
        // SlothFailureHandler.
        if (event is SlothFailure.FailedCurrentAuth || event is SlothFailure.ErrorResult) {
            events.sendResult(DefaultResult)
        }
    }

    /**
     * Always null, so every bridge message goes unanswered.
     */
    override suspend fun handleJsCall(message: String): String? = null

    override fun stateFlow(): MutableSharedFlow<*> = state
}

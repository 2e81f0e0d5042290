/*
 * Maps each UI action of the flow to a call on the slab: its UI controller, the slab itself, or
 * its debug dependency. The phone hint case goes through the activity's result registry and
 * reports the picker's outcome back through the action's own callback. Any action not listed falls
 * to the else branch and is ignored.
 */
package com.yandex.passport.sloth.ui

import android.app.Activity
import android.content.IntentSender
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.yandex.passport.sloth.SlothUiAction
import kotlinx.coroutines.flow.FlowCollector

/** What the flow asks the bound slab to show: the UI actions of the interactor's [SlothInteractor.eventFlow]. */
typealias SlabBind = SlothUiAction

/**
 * Carries out each UI action of the flow on the slab: the page once it is ready, the error screen
 * of a failed page or flow, the phone number hint picker and the host's debug information.
 */
internal class SlabBindFlowCollector(private val slab: SlothSlab) : FlowCollector<SlabBind> {

    override suspend fun emit(value: SlabBind) {
        when (value) {
            is SlothUiAction.Ready ->
                if (value.success) slab.uiController.showWebView() else slab.uiController.showUnexpectedError(CloseSlothFunction(slab))
            is SlothUiAction.Failure ->
                if (value.showMessage) slab.uiController.showUnexpectedError(CloseSlothFunction(slab)) else slab.closeSloth()
            is SlothUiAction.ShowPhoneNumber -> showPhoneNumberHint(value)
            is SlothUiAction.ShowDebugUi -> slab.debugInfoDependency.onActivityReady(slab.activity)
            else -> Unit
        }
    }

    /** Opens the hint picker and hands its result to the action's callback; a picker that can't open answers as cancelled. */
    private fun showPhoneNumberHint(action: SlothUiAction.ShowPhoneNumber) {
        // The sender may arrive bare or wrapped in a Result; a failed Result, or any other type,
        // yields null.
        val sender = when (val intentSender = action.intentSender) {
            is IntentSender -> intentSender
            is Result<*> -> intentSender.getOrNull() as? IntentSender
            else -> null
        }
        // Only a ComponentActivity has the activity result registry that the launch below needs.
        val activity = slab.activity as? ComponentActivity
        if (sender == null || activity == null) {
            action.callback.invoke(Activity.RESULT_CANCELED, null)
            return
        }
        // The callback refers to the launcher, so the launcher is declared before registration; it
        // unregisters itself when the result arrives, so each registration serves one answer.
        var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
        launcher = activity.activityResultRegistry.register(PHONE_HINT_KEY, ActivityResultContracts.StartIntentSenderForResult()) { result ->
            launcher?.unregister()
            action.callback.invoke(result.resultCode, result.data)
        }
        launcher.launch(IntentSenderRequest.Builder(sender).build())
    }

    private companion object {
        const val PHONE_HINT_KEY = "sloth_phone_number_hint"
    }
}

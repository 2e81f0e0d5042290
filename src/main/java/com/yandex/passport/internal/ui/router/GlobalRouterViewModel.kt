/*
 * Turns a routing intent into a single RouterState on a shared flow that the router activity
 * collects. The state is cancelled when the road sign is absent; otherwise it is the input,
 * carrying the action name and the extras.
 */
package com.yandex.passport.internal.ui.router

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Reads the road sign of a routing request and tells the router activity where to go.
 */
class GlobalRouterViewModel : ViewModel() {

    sealed interface RouterState

    object RouterStateCancelled : RouterState

    class RouterInput(val resolvedName: String?, val roadSign: RouterParams, val bundle: Bundle) : RouterState

    /**
     * The component is looked up on first access only and then reused.
     */
    val dependencies: PassportProcessGlobalComponent by lazy { PassportDi.getPassportProcessGlobalComponent() }

    /**
     * replay = 1 keeps the last state, so a collector that subscribes after processIntent, such as
     * a recreated activity, still receives it.
     */
    private val mutableState = MutableSharedFlow<RouterState>(replay = 1)
    val state: SharedFlow<RouterState> = mutableState

    /**
     * A request without a road sign is cancelled; otherwise its whole extras go to the target.
     */
    suspend fun processIntent(intent: Intent) {
        val extras = intent.extras
        // as? turns a value of another type into null, so such a request is cancelled just like
        // one with a missing extra.
        val roadSign = extras?.getSerializable(ROAD_SIGN_EXTRA) as? RouterParams
        if (extras == null || roadSign == null) {
            mutableState.emit(RouterStateCancelled)
            return
        }
        mutableState.emit(RouterInput(extras.getString(PASSPORT_ACTION_EXTRA), roadSign, extras))
    }

    companion object {
        const val ROAD_SIGN_EXTRA = "ROAD_SIGN_EXTRA"
        const val PASSPORT_ACTION_EXTRA = "passport_action"
    }
}

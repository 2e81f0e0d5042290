/*
 * accept narrows the stream with ProcessFallbackResultFlow and parses each action's Intent and
 * result code with LoginResult.LoginResultParser.fromIntent. A successful login leaves the action
 * stream and goes out as an event on bouncerEvents. Every other outcome becomes an OnResult
 * action.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.api.LoginResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvent
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import mvi.Middleware

/**
 * Reads what the native login (the fallback) returned: a login goes on as a Success event, the
 * way the web flow reports one; a failure or a url to open ends the bouncer with it.
 */
internal class ProcessFallbackResultMiddleware(
    private val bouncerEvents: BouncerEvents,
) : Middleware<BouncerAction> {

    override fun accept(actions: MutableSharedFlow<BouncerAction>): Flow<BouncerAction> =
        ProcessFallbackResultFlow(actions).mapNotNull { action ->
            val fallback = action as BouncerAction.ProcessFallbackResult
            when (val result = LoginResult.LoginResultParser.fromIntent(fallback.data, fallback.code)) {
                is LoginResult.LoggedInResult -> {
                    bouncerEvents.events.emit(
                        BouncerEvent.Success(
                            result.passportAccount, result.passportAccount.uid, result.loginAction,
                            result.additionalActionResponse, result.phoneNumber,
                        )
                    )
                    // Returning null makes mapNotNull drop the action, so a login puts nothing on
                    // the action stream.
                    null
                }
                is LoginResult.FailedResult -> BouncerAction.OnResult(BouncerResult.Exception(result.throwable))
                is LoginResult.OpenUrlResult -> BouncerAction.OnResult(BouncerResult.OpenUrl(result.url, result.purpose))
                else -> BouncerAction.OnResult(BouncerResult.Cancelled.INSTANCE)
            }
        }
}

/*
 * Acts as a three-argument function taking the action, the state and a continuation, and runs
 * getToken as a coroutine on that continuation.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Body of GetClientTokenActor: gets the client token of the result's account and sends the result
 * with it back to verification; a failure ends the bouncer with that exception.
 */
internal class GetClientTokenActorActLambda(
    private val actor: GetClientTokenActor,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The state argument is ignored, and the action must be ClientTokenRequired. The return value
     * is either the resulting action or the suspension marker, as
     * startCoroutineUninterceptedOrReturn reports it.
     */
    override fun invoke(action: Any?, state: Any?, continuation: Any?): Any? {
        val block: suspend () -> BouncerAction = { getToken((action as BouncerAction.ClientTokenRequired).bouncerResult) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<BouncerAction>)
    }

    /**
     * Success is rebuilt with the new token, and every other field is copied from the incoming
     * result in the same order. A failure becomes the bouncer's result as BouncerResult.Exception,
     * not an Error action.
     */
    private suspend fun getToken(result: BouncerResult.Success): BouncerAction =
        actor.getClientTokenUseCase.execute(result.masterAccount).fold(
            onSuccess = { token ->
                BouncerAction.VerifyResult(
                    BouncerResult.Success(
                        result.masterAccount, token, result.loginAction, result.paymentAuthArguments,
                        result.additionalActionResponse, result.phoneNumber, result.skipFinishRegistrationActivities,
                    )
                )
            },
            onFailure = { BouncerAction.OnResult(BouncerResult.Exception(it)) },
        )
}

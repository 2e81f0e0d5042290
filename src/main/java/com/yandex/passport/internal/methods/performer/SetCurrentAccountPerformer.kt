/*
 * Runs the suspend save use case inside a blocking MethodPerformer.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase
import kotlinx.coroutines.runBlocking
import results.ResultFailures

/** Makes the stored account of the call's uid the current one. */
class SetCurrentAccountPerformer(private val setCurrentAccountUseCase: SaveMasterAccountUseCase) :
    MethodPerformer<Unit, MethodCall.SetCurrentAccountMethod> {

    /**
     * runBlocking holds the calling thread until execute finishes; its Result is then folded so
     * that success gives Unit and failure gives a failure value.
     */
    override fun perform(v: MethodCall.SetCurrentAccountMethod): Any? =
        runBlocking { setCurrentAccountUseCase.execute(v.param.value) }.fold({ Unit }, { ResultFailures.createFailure(it) })
}

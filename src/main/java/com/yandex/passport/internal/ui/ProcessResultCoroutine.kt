/*
 * Suspend function object that, when invoked in any coroutine scope, ignores the scope and passes
 * the stored result to the activity's finishUpgrade.
 */
package com.yandex.passport.internal.ui

import com.yandex.passport.api.AccountUpgradeResult
import kotlinx.coroutines.CoroutineScope

internal class ProcessResultCoroutine(
    private val activity: AccountUpgraderActivity,
    private val result: AccountUpgradeResult
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.finishUpgrade(result)
    }
}

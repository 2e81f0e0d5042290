/*
 * Builds the roundabout account list for a UI state, reports it, and hands it to the list adapter.
 * process runs the account transformation on the processor's IO dispatcher. It then sends a bind
 * event whose parameters split the resulting items by type. Finally it suspends until the adapter
 * has committed the new list, so callers can order later work after the list is in place.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import com.yandex.passport.internal.report.ActionParameter
import com.yandex.passport.internal.report.AccountsParameter
import com.yandex.passport.internal.report.FakeChildrenParameter
import com.yandex.passport.internal.report.PhonishesParameter
import com.yandex.passport.internal.report.ReportParameter
import com.yandex.passport.internal.report.Bouncer
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildInfoAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlabData
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish
import com.yandex.passport.internal.ui.bouncer.model.UiState
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class ProcessAccountsCoroutine(
    private val model: UiState.Roundabout,
    private val accountProcessing: RoundaboutProcessor
) {
    suspend fun process(): Unit {
        val list = withContext(
            accountProcessing.coroutineDispatchers.ioDispatcher
        ) { TransformAccountsContinuation(model, accountProcessing, null).invokeSuspend(Unit) as List<*> }

        val reporter = accountProcessing.reporter
        // Each parameter keeps only the items of its type, so a list with no matching items gives
        // an empty parameter for that type.
        val params = arrayOf<ReportParameter>(
            ActionParameter(list),
            AccountsParameter(list.filterIsInstance<AccountSlabData>()),
            FakeChildrenParameter(list.filterIsInstance<ChildInfoAccount>()),
            PhonishesParameter(list.filterIsInstance<Phonish>())
        )
        reporter.reportWithParams(
            Bouncer.BouncerRoundabout.BouncerRoundaboutBind.INSTANCE,
            *params
        )

        val adapter = accountProcessing.adapter
        // Resuming from the submit callback keeps process suspended until the adapter has
        // committed the list.
        suspendCancellableCoroutine<Unit> { cont ->
            adapter.submitList(list.toMutableList()) {
                cont.resume(Unit)
            }
        }
    }
}

/*
 * Saves two accounts, opens the bouncer and takes the chooser state its model publishes, then runs
 * ProcessAccountsCoroutine over that state into a bare RoundaboutAdapter. The test then checks the
 * adapter's account rows: they carry both uids and both display names, and each is in the
 * placeholder variant.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTest
import com.yandex.passport.internal.ui.bouncer.model.UiState
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlabData
import com.yandex.passport.internal.ui.bouncer.roundabout.items.SlabKind
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chooser's list: the bouncer's chooser state becomes one row per stored account in the list's adapter. */
@RunWith(RobolectricTestRunner::class)
class RoundaboutListTest {

    @Test
    fun chooserStateBecomesOneRowPerStoredAccount() {
        val store = AccountsSaverTest()
        val alice = BouncerActivityTest.save(store, 42, "alice")
        val bob = BouncerActivityTest.save(store, 43, "bob")
        val activity = BouncerActivityTest.open(store, BouncerActivityTest.request())
        val state = activity.viewModel.loginModelComponent.model.actions.value.uiState as UiState.Roundabout
        // No view is ever attached to this adapter, so only its list is read; all four item
        // factories just return null.
        val adapter = RoundaboutAdapter({ null }, { null }, { null }, { null })
        val processing = RoundaboutProcessor(CoroutineDispatchers(), adapter, AccountReporter(store.eventReporter(), ReportingFeature(store.flags())))

        // runBlocking holds the test until process() returns, so the rows are read only after
        // processing has ended.
        runBlocking { ProcessAccountsCoroutine(state, processing).process() }

        val rows = adapter.currentList.filterIsInstance<AccountSlabData>()
        // Compared as sets, so row order does not matter; rows other than account rows were
        // filtered out just above.
        assertEquals(setOf(alice.uid, bob.uid), rows.map { it.masterAccount.uid }.toSet())
        assertEquals(setOf("alice", "bob"), rows.map { it.primaryDisplayName }.toSet())
        // Every account row must still be in the placeholder variant after this processing.
        rows.forEach { assertEquals(SlabKind.Placeholder.instance, it.variant) }
    }
}

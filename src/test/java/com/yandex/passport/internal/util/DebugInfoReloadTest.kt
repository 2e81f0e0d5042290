/*
 * Opens the debug info dialog through ViewProvider, adds a system account while the dialog is
 * shown, and presses the neutral button. It then waits until a different dialog becomes the latest
 * one. The reload's result is shown through the main looper, so the loop alternates short sleeps
 * with idling Robolectric's main looper until the dialog changes or ten seconds pass.
 * DebugInfoUtil reads accounts from the same AndroidAccountManagerHelper the test writes to, which
 * lets the new account appear.
 */
package com.yandex.passport.internal.util

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.AccountRow
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.flags.experiments.ExcluderHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage
import com.yandex.passport.internal.flags.experiments.RestrictionContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The debug dialog's reload button collects the information again in the background and shows what it finds now. */
@RunWith(RobolectricTestRunner::class)
class DebugInfoReloadTest {
    @Test
    fun reloadShowsAnAccountAddedSinceTheDialogOpened() {
        // setup() takes the activity through create, start and resume, so it can host a dialog.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val accounts = AndroidAccountManagerHelper(activity.application)
        val util = DebugInfoUtil(activity.application,
            AnalyticsHelper(activity.application, { AnalyticalIdentifiers("device-1", null) }, null, null),
            accounts, AccountsRetriever(accounts),
            ExperimentsStorage(TimeUtils(), activity.getSharedPreferences("experiments", 0), ExcluderHolder(RestrictionContext("client"))))
        val provider = ViewProvider(util)

        provider.showDebugInfo(activity)
        val first = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // This sets the baseline: the first dialog must not yet mention olga.
        assertFalse(shadowOf(first).message.contains("olga"))
        // The account is saved only after the first dialog is built, so only a reload can pick it
        // up.
        accounts.save(AccountRow("olga", "master-token", "1", null, null, null, null, "1", null))

        first.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // This compares identity, so the loop ends as soon as any other dialog becomes the latest.
        // The deadline bounds the wait at about ten seconds.
        while (ShadowAlertDialog.getLatestAlertDialog() === first && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Idling runs posted main-thread work, including whatever shows the reloaded dialog.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val reloaded = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // This fails when the deadline passed without a new dialog appearing.
        assertNotSame(first, reloaded)
        assertTrue(shadowOf(reloaded).message.contains("olga"))
    }
}

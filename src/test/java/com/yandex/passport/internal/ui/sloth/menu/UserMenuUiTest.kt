/*
 * Builds the user menu's activity UI through the same generated factories the dependency graph
 * uses, attaches it to a Robolectric activity, and drives UserMenuUiController.setupButton in both
 * modes on one button. The string repository comes from SlothUiModule through ProvidingFactory and
 * is shared by the UI, the controller and the assertions, so expected texts resolve exactly as the
 * screen resolves them. menuUi builds the chain in order: a SlothDependenciesFactory from the
 * activity and its helpers, an AccountComponentProvider pairing it with an ActivityFinisher, and
 * finally SwitchingProvider, which yields the UserMenuActivityUi.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.coroutine.ActivityDispatchersImpl
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.AccountComponentProvider
import com.yandex.passport.internal.autologin.SwitchingProvider
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.announcing.ProvidingFactory
import com.yandex.passport.internal.flags.experiments.ExcluderHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage
import com.yandex.passport.internal.flags.experiments.RestrictionContext
import com.yandex.passport.internal.ui.ActivityOrientationController
import com.yandex.passport.internal.ui.SlothUiModule
import com.yandex.passport.internal.ui.bouncer.model.NetworkStatus
import com.yandex.passport.internal.ui.sloth.ActivityFinisher
import com.yandex.passport.internal.ui.sloth.DebugInfoDelegate
import com.yandex.passport.internal.ui.sloth.OrientationLocker
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import com.yandex.passport.internal.ui.sloth.SlothStringRepository
import com.yandex.passport.internal.util.DebugInfoUtil
import com.yandex.passport.sloth.ui.string.SlothStringKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

/** The user menu's screen, built by the graph's factories: a failed page brings back the menu's error with one button. */
@RunWith(RobolectricTestRunner::class)
class UserMenuUiTest {

    @Test
    fun aLostConnectionOffersRetryAndOtherFailuresOnlyBack() {
        // setupActivity takes the activity through create, start and resume, so setContentView and
        // clicks act on a live view.
        val activity = Robolectric.setupActivity(AppCompatActivity::class.java)
        // The factory's result is cast; if it were not a SlothStringRepository, the test would
        // fail here with ClassCastException.
        val strings = ProvidingFactory(SlothUiModule.InstanceHolder.INSTANCE, 10).get() as SlothStringRepository
        val ui = menuUi(activity, strings)
        activity.setContentView(ui.root)
        val controller = UserMenuUiController(ui, strings)
        // Each callback adds a different weight, 1 for the first and 10 for the second. A total of
        // 11 after two clicks shows that each click reached the listener set just before it.
        var clicks = 0

        // true is the lost-connection case: the button reads Try again, and the sloth container is
        // hidden.
        controller.setupButton(true) { clicks++ }
        // The error layout's back button serves both cases; only its text and its listener change.
        val button = ui.errorLayout.backButton
        assertEquals(activity.getString(strings.get(SlothStringKey.TRY_AGAIN)), button.text.toString())
        assertEquals(View.GONE, ui.slothContainer.root.visibility)
        button.performClick()

        // Calling setupButton again replaces the listener, so the next click adds 10, not 1.
        controller.setupButton(false) { clicks += 10 }
        assertEquals(activity.getString(strings.get(SlothStringKey.BACK_BUTTON)), button.text.toString())
        // Any failure other than a lost connection also shows the unexpected-error text.
        assertEquals(activity.getString(strings.get(SlothStringKey.ERROR_UNEXPECTED)), ui.errorLayout.errorText.text.toString())
        button.performClick()
        assertEquals(11, clicks)
        // After both setups the initial container is still visible.
        assertTrue(ui.initialContainer.root.visibility == View.VISIBLE)
    }

    /** What the graph's user-menu component does for its UI. */
    private fun menuUi(activity: Activity, strings: SlothStringRepository): UserMenuActivityUi {
        // The application context is used for everything that needs no activity.
        val context = RuntimeEnvironment.getApplication()
        val activityProvider = Provider<Activity> { activity }
        // Each get() creates a new ActivityDispatchersImpl over fresh CoroutineDispatchers.
        val scopes = Provider { ActivityDispatchersImpl(CoroutineDispatchers()) }
        val accounts = AndroidAccountManagerHelper(context)
        // DebugInfoUtil is built from analytics, account access and experiments storage, each on
        // the application context with fixed identifiers.
        val debugInfo = DebugInfoUtil(context, AnalyticsHelper(context, { AnalyticalIdentifiers("device-1", null) }, null, null),
            accounts, AccountsRetriever(accounts), ExperimentsStorage(TimeUtils(), context.getSharedPreferences("experiments", 0), ExcluderHolder(RestrictionContext("client"))))
        // The last argument comes from another AccountComponentProvider and is cast to
        // NetworkStatus.
        val factory = SlothDependenciesFactory(activity, strings, scopes.get(), OrientationLocker(ActivityOrientationController(activity)),
            DebugInfoDelegate(debugInfo), AccountComponentProvider(activityProvider, scopes, 10).get() as NetworkStatus)
        // This provider receives the sloth factory and a finisher bound to the same activity.
        val slab = AccountComponentProvider(Provider { factory }, Provider { ActivityFinisher(activity) }, 14)
        // SwitchingProvider draws on the provider above and on the shared strings, and its result
        // is cast to the menu UI.
        return SwitchingProvider(slab, activityProvider, Provider { strings }, 1).get() as UserMenuActivityUi
    }
}

/*
 * Runs ZentavioActivity under Robolectric with its dependency graph replaced by
 * java.lang.reflect.Proxy objects, then clicks through the identifier, phone-number and
 * account-suggestions steps and checks which fragments were shown. start() installs a global
 * component proxy on PassportDi, counts down PassportDi.latch and builds the activity. When the
 * activity calls createZentavioComponent, zentavio() builds the routers and view models from the
 * ZentavioDependencies it is given and appends every showFragmentEvent tag to shown. The regRouter
 * and suggestions fields are filled only as side effects of those proxy calls, so they hold values
 * only after start().
 */
package com.yandex.passport.internal.ui.domik

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.yandex.passport.R
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.AccountList
import com.yandex.passport.internal.analytics.AnalyticsFlow
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.experiments.FrozenExperiments
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.social.SmartLockDelegate
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent
import com.yandex.passport.internal.ui.domik.di.ZentavioDependencies
import com.yandex.passport.internal.ui.domik.identifier.EmptyIdentifierViewModel
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberViewModel
import com.yandex.passport.internal.ui.domik.username.UsernameInputViewModel
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.internal.flags.ExperimentOverrideFlagResolver
import com.yandex.passport.internal.flags.FeatureFlagResolver
import com.yandex.passport.internal.flags.NullFlagResolver
import com.yandex.passport.internal.flags.experiments.ExcluderHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage
import com.yandex.passport.internal.flags.experiments.OverridesStorage
import com.yandex.passport.internal.flags.experiments.RestrictionContext
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.requester.ImageLoadingClient
import com.yandex.passport.internal.network.response.AccountSuggestionsResult
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsFragment
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsViewModel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The sign-in wizard: its activity opens on the identifier step, whose buttons lead on. */
@RunWith(RobolectricTestRunner::class)
class ZentavioActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Both reporters wrap trackers whose lambdas drop every event they get. One reporter instance
     * goes to every router and view model, which is why the registration test can read its flow
     * afterwards.
     */
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val reporter = ZentavioStatefulReporter(AnalyticsTracker { _, _ -> })
    /**
     * The FlagRepository is assembled from the real experiment and override storages over the
     * application's "experiments" preferences, opened in mode 0, which is MODE_PRIVATE. The same
     * instance goes to ZentavioRouter, RegRouter and IdentifierViewModel, and the proxy also
     * returns it for getFlagRepository.
     */
    private val flags = context.getSharedPreferences("experiments", 0).let { prefs ->
        val overrides = OverridesStorage(context)
        val storage = ExperimentsStorage(TimeUtils(), prefs, ExcluderHolder(RestrictionContext("client")))
        FlagRepository(storage, overrides, FeatureFlagResolver(), ExperimentOverrideFlagResolver(storage, overrides), NullFlagResolver())
    }
    /**
     * Reassigned inside zentavio() on every new component, so it points at the latest activity's
     * router; reading it before start() throws UninitializedPropertyAccessException. The
     * suggestions test calls it directly to open a step.
     */
    private lateinit var regRouter: RegRouter
    /**
     * Set each time the proxy builds an AccountSuggestionsViewModel, which happens only once the
     * suggestions step asks for one; the suggestions test reads its errorEvent through this field.
     */
    private lateinit var suggestions: AccountSuggestionsViewModel
    /**
     * These properties go into the activity intent and into the RegTrack that the suggestions test
     * builds by hand.
     */
    private val properties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
    private val experiments = FrozenExperiments(emptyMap(), false, false)
    /**
     * Holds the tags of every fragment the common view model was asked to show, in order. Tests
     * compare the whole list, so one extra or missing show event fails them.
     */
    private val shown = mutableListOf<String>()

    @After
    fun tearDown() {
        // The global component lives on PassportDi rather than on this test instance, so clearing
        // it keeps one test's proxy, with its captured fields, from reaching the next test.
        PassportDi.passportProcessGlobalComponent = null
    }

    private fun zentavio(dependencies: ZentavioDependencies): ZentavioComponent {
        val router = ZentavioRouter(context, dependencies.commonViewModel, flags, dependencies.loginProperties, reporter,
            dependencies.accountsRetriever, events, unused())
        // observeForever needs no lifecycle owner and is never removed here, so every show request
        // from the moment the component exists is recorded, including the first identifier step.
        dependencies.commonViewModel.showFragmentEvent.observeForever { shown.add(it.tag) }
        regRouter = RegRouter(dependencies.commonViewModel, flags)
        // The step's view model gets the graph's pieces that opening the step touches; the rest stand unbuilt.
        val identifier = IdentifierViewModel(unused(), events, unused(), flags, unused(), unused(), unused(), reporter, router,
            unused(), unused(), unused(), unused(), unused(), unused())
        // The proxy answers only the listed getters and factories and returns null for anything
        // else. The identifier view model is built once and returned for every
        // newIdentifierViewModel call, so the identifier fragment and AccountSuggestionsViewModel
        // share it. The other view models are built fresh on each call over the shared router,
        // reporter and regRouter.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ZentavioComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "getZentavioRouter" -> router
                "getFrozenExperiments" -> dependencies.frozenExperiments
                "getZentavioDesignProvider" -> ZentavioDesign(dependencies.frozenExperiments)
                "newIdentifierViewModel" -> identifier
                "newIdentifierSmartLockViewModel" -> EmptyIdentifierViewModel()
                "newUsernameInputViewModel" -> UsernameInputViewModel(unused(), unused(), unused(), router, unused(), reporter, unused())
                "newPhoneNumberViewModel" -> PhoneNumberViewModel(reporter, regRouter, unused())
                "getRegRouter" -> regRouter
                "newAccountSuggestionsViewModel" -> AccountSuggestionsViewModel(router, reporter, unused(), regRouter, identifier, unused())
                    .also { suggestions = it }
                else -> null
            }
        } as ZentavioComponent
    }

    /**
     * Sets the global component and counts down the latch before building the activity, because
     * this proxy is the only path by which zentavio() runs and shown gets filled.
     */
    private fun start(): ZentavioActivity {
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args ->
            when (method.name) {
                "createZentavioComponent" -> zentavio(args[0] as ZentavioDependencies)
                "getStatefulReporter" -> reporter
                "getEventReporter" -> events
                "getSmartLockDelegate" -> SmartLockDelegate(events, context)
                "getFlagRepository" -> flags
                "getImageLoadingClient" -> ImageLoadingClient(OkHttpClient())
                else -> null
            }
        } as PassportProcessGlobalComponent
        PassportDi.latch.countDown()
        val intent = ZentavioActivity.createIntent(context, properties, experiments, AccountList(ArrayList<Any>()))
        // setup() takes the activity through create, start, postCreate, resume and visible. The
        // idle() that follows runs the main-looper tasks posted on the way, such as pending
        // fragment transactions, before the activity is returned.
        val activity = Robolectric.buildActivity(ZentavioActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Finds the identifier fragment by its tag; if none is attached, the cast fails and so does
     * the calling test.
     */
    private fun identifierStep(activity: ZentavioActivity) =
        activity.supportFragmentManager.findFragmentByTag(IdentifierFragment.TAG) as IdentifierFragment

    @Test
    fun theWizardOpensOnTheIdentifierStep() {
        val step = identifierStep(start())

        assertTrue(step.isResumed)
        assertTrue(step.requireView().findViewById<EditText>(R.id.edit_login) != null)
    }

    @Test
    fun anEmptyLoginIsAnsweredOnTheStepWithoutLeavingIt() {
        val activity = start()
        val step = identifierStep(activity)

        // The login field is left empty here, so next must not request a new step.
        step.ui.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the initial show event is recorded, and the same instance is still found by tag, so
        // the step was neither replaced nor re-created.
        assertEquals(listOf(IdentifierFragment.TAG), shown)
        assertTrue(identifierStep(activity) === step)
    }

    @Test
    fun registrationFromTheIdentifierStepOpensThePhoneStep() {
        val activity = start()
        val step = identifierStep(activity)

        step.requireView().findViewById<View>(R.id.action_registration).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The shared reporter now carries the flow the click set, and shown has the phone step's
        // tag after the identifier's.
        assertEquals(AnalyticsFlow.registration, reporter.flow)
        assertEquals(listOf(IdentifierFragment.TAG, PhoneNumberFragment.TAG), shown)
        val phoneStep = activity.supportFragmentManager.findFragmentByTag(PhoneNumberFragment.TAG) as PhoneNumberFragment
        assertTrue(phoneStep.isResumed)
        assertEquals(RegTrack.RegTrackType.REGISTRATION, phoneStep.currentTrack.regType)
    }

    @Test
    fun aForgottenLoginIsRestoredOnThePhoneStep() {
        val activity = start()

        // The restore-login button leads to the same phone fragment class; only the track type,
        // LOGIN_RESTORE, tells it apart from registration.
        identifierStep(activity).requireView().findViewById<View>(R.id.button_restore_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val phoneStep = activity.supportFragmentManager.findFragmentByTag(PhoneNumberFragment.TAG) as PhoneNumberFragment
        assertEquals(RegTrack.RegTrackType.LOGIN_RESTORE, phoneStep.currentTrack.regType)
    }

    @Test
    fun thePhoneStepGoesBackToLoginForAnExistingAccount() {
        val activity = start()
        identifierStep(activity).requireView().findViewById<View>(R.id.action_registration).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val phoneStep = activity.supportFragmentManager.findFragmentByTag(PhoneNumberFragment.TAG) as PhoneNumberFragment

        // From the phone step, button_portal_auth sends the wizard back: shown grows to three
        // entries with the identifier tag last, and the identifier fragment found by tag is
        // resumed again.
        phoneStep.requireView().findViewById<View>(R.id.button_portal_auth).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(IdentifierFragment.TAG, PhoneNumberFragment.TAG, IdentifierFragment.TAG), shown)
        assertTrue(identifierStep(activity).isResumed)
    }

    @Test
    fun aSuggestedAccountWithNoWayToSignInIsAnsweredOnTheSuggestionsStep() {
        val activity = start()
        // Builds a REGISTRATION track and calls regRouter.showAccountSuggestions directly, so the
        // suggestions step opens without any phone-step request; the track id and phone number are
        // plain test values.
        val track = RegTrack(properties, "track-1", null, null, "+79990000000", null, null, null, null,
            RegTrack.RegTrackType.REGISTRATION, null, null, null, null, false, false)
        // Builds one suggested account with uid 7 in PRODUCTION and an empty list as its last
        // argument. Clicking it is expected to end in the error code "no auth methods".
        val account = AccountSuggestionsResult.SuggestedAccount(Uid.Companion.from(Environment.PRODUCTION, 7), "anna", "Anna", null, "",
            false, 1, null, emptyList())
        regRouter.showAccountSuggestions(track, AccountSuggestionsResult(listOf(account)), null, null, null, true)
        shadowOf(Looper.getMainLooper()).idle()
        val step = activity.supportFragmentManager.findFragmentByTag(AccountSuggestionsFragment.CLASS_NAME) as AccountSuggestionsFragment

        // The !! fails the test if row 0 has no bound view holder; clicking its item view picks
        // that account.
        step.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("no auth methods", suggestions.errorEvent.value!!.errorCode)
        // shown has no third entry, so the click opened no further step and the error stays on the
        // suggestions step.
        assertEquals(listOf(IdentifierFragment.TAG, AccountSuggestionsFragment.CLASS_NAME), shown)
    }

    /**
     * Creates a T through sun.misc.Unsafe.allocateInstance, which runs no constructor and leaves
     * every field at null, zero or false. The tests pass such objects where a constructor or
     * component method needs a value whose wiring they do not build.
     */
    private inline fun <reified T> unused(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}

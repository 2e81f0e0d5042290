/*
 * Checks that the auth controller provider, built with switch id 1, yields a primary sloth perform
 * binder that maps each page command type to exactly the performer instance supplied for it. Each
 * performer is built once from real collaborators over the Robolectric application and wrapped in
 * a provider that always returns that same instance. The binder's lookups are then compared by
 * identity. A final call on the one-time password performer shows that a mapped performer also
 * answers with its own data.
 */
package com.yandex.passport.internal.account

import androidx.fragment.app.FragmentActivity
import com.yandex.passport.api.limited.ValueProvider
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.coroutine.ActivityDispatchersImpl
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.flags.ExperimentOverrideFlagResolver
import com.yandex.passport.internal.flags.FeatureFlagResolver
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.NullFlagResolver
import com.yandex.passport.internal.flags.experiments.ExcluderHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsComponent
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage
import com.yandex.passport.internal.flags.experiments.OverridesStorage
import com.yandex.passport.internal.flags.experiments.RestrictionContext
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.sloth.WebAmEulaSupport
import com.yandex.passport.internal.sloth.performers.AppSignatureCommandPerformer
import com.yandex.passport.internal.sloth.performers.ClientCredentialsCommandPerformer
import com.yandex.passport.internal.sloth.performers.CustomEulaStringsCommandPerformer
import com.yandex.passport.internal.sloth.performers.GetExperimentsCommandPerformer
import com.yandex.passport.internal.sloth.performers.GetOtpCommandPerformer
import com.yandex.passport.internal.sloth.performers.GetSmsCommandPerformer
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodeCommandPerformer
import com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsCommandPerformer
import com.yandex.passport.internal.sloth.performers.SlothPerformer
import com.yandex.passport.internal.sloth.smartlock.SmartLockInterface
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandType
import com.yandex.passport.sloth.command.JsonSlothCommand
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The graph's primary sloth binder (built by AuthControllerProvider's second case) hands each page command its own performer. */
@RunWith(RobolectricTestRunner::class)
class PrimarySlothPerformBinderWiringTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * A smart lock that never yields credentials: request returns a failure result and save
     * reports false, so the credential performers need no platform service.
     */
    private object NoSmartLock : SmartLockInterface {
        override fun start(activity: FragmentActivity) = Unit
        override suspend fun request(): Result<SmartLockInterface.Credentials> = Result.failure(SmartLockInterface.SmartLockException("none"))
        override suspend fun save(credentials: SmartLockInterface.Credentials) = false
    }

    @Test
    fun eachCommandReachesThePerformerTheGraphPassedForIt() = runBlocking {
        val properties = AuthProperties.Builder().build()
        // Drops every tracked event, so reporting from the SMS performer has no effect.
        val tracker = object : AnalyticsTracker(null) {
            override fun trackEvent(event: Any?, params: Map<String, String>?) = Unit
        }
        val overrides = OverridesStorage(context)
        val experiments = ExperimentsStorage(TimeUtils(), context.getSharedPreferences("experiments", 0), ExcluderHolder(RestrictionContext("client")))
        // The flag repository reads experiments and overrides from real app storage, which gives
        // the experiments performer a working source.
        val flags = FlagRepository(experiments, overrides, FeatureFlagResolver(), ExperimentOverrideFlagResolver(experiments, overrides), NullFlagResolver())

        val eula = CustomEulaStringsCommandPerformer(WebAmEulaSupport(context, properties))
        // The one-time password comes from a fixed provider, so the answer checked at the end is
        // known in advance.
        val otp = GetOtpCommandPerformer(ValueProvider { "424242" })
        val region = PhoneRegionCodeCommandPerformer(context)
        val sms = GetSmsCommandPerformer(context, SmsRetrieverHelper(context, PreferenceStorage(context)), ZentavioStatefulReporter(tracker),
            ActivityDispatchersImpl(CoroutineDispatchers()))
        val signature = AppSignatureCommandPerformer(context)
        val xTokenClientId = SlothPerformer(properties)
        val requestCredentials = RequestLoginCredentialsCommandPerformer(NoSmartLock)
        val magicLinkParams = ClientCredentialsCommandPerformer(properties, AnalyticsHelper(context, null, "client", "device"))
        val savedExperiments = GetExperimentsCommandPerformer(ExperimentsComponent(overrides, flags))
        val saveCredentials = SaveLoginCredentialsCommandPerformer(NoSmartLock)

        // The slot order is the graph's (DaggerPassportProcessGlobalComponent) for switch id 1.
        val binder = AuthControllerProvider(of(eula), of(otp), of(region), of(sms), of(signature), of(xTokenClientId),
            of(requestCredentials), of(magicLinkParams), of(savedExperiments), of(saveCredentials), 1).get() as PrimarySlothPerformBinder

        assertSame(eula, binder.getPerformer<Any?>(CommandType.GetCustomEulaStrings))
        assertSame(otp, binder.getPerformer<Any?>(CommandType.GetOtp))
        assertSame(region, binder.getPerformer<Any?>(CommandType.GetPhoneRegionCode))
        assertSame(sms, binder.getPerformer<Any?>(CommandType.GetSms))
        // GetSmsDebug is answered by the app signature performer, not by an SMS one.
        assertSame(signature, binder.getPerformer<Any?>(CommandType.GetSmsDebug))
        assertSame(xTokenClientId, binder.getPerformer<Any?>(CommandType.GetXTokenClientId))
        assertSame(requestCredentials, binder.getPerformer<Any?>(CommandType.RequestLoginCredentials))
        assertSame(magicLinkParams, binder.getPerformer<Any?>(CommandType.RequestMagicLinkParams))
        assertSame(savedExperiments, binder.getPerformer<Any?>(CommandType.RequestSavedExperiments))
        assertSame(saveCredentials, binder.getPerformer<Any?>(CommandType.SaveLoginCredentials))

        // Calls the performer with no command data; its success result carries a JSON command
        // whose otp field holds the provided value.
        val answer = otp.performCommand(null) as CommandResult.Success<*, *>
        assertEquals("424242", (answer.value as JsonSlothCommand).data.getString("otp"))
    }

    /**
     * Each provider returns the very instance it was given on every call, which is what lets
     * assertSame compare the binder's performers with the ones built above.
     */
    private fun <T> of(value: T) = Provider { value }
}

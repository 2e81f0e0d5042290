/*
 * Builds the full Dagger process-global component with a test application context, a metrics
 * reporter and properties carrying a user agreement URL. It then takes the primary binder from the
 * component's sloth configuration. The binder's GetCustomEulaStrings performer is asked for one
 * known and one unknown key. It must answer with the known key only, and that key's value must
 * start with the configured URL.
 */
package com.yandex.passport.internal.di

import com.yandex.metrica.YandexMetricaInternal
import com.yandex.passport.internal.di.component.DaggerPassportProcessGlobalComponent
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandType
import com.yandex.passport.sloth.command.JsonSlothCommand
import com.yandex.passport.sloth.command.data.CustomEulaStringsData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account module's graph builds the web flow's primary binder, whose EULA performer answers with the app's own legal links. */
@RunWith(RobolectricTestRunner::class)
class PassportGraphSlothBinderTest {

    @Test
    fun theGraphsEulaPerformerAnswersWithThePropertiesLegalLinks() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val properties = AuthProperties.Builder().apply { userAgreementUrl = "https://legal.example/terms" }.build()
        val component = DaggerPassportProcessGlobalComponent.builder()
            .setApplicationContext(context)
            .setIReporterInternal(YandexMetricaInternal.getReporter(context, "test"))
            .setProperties(properties)
            .build()

        val binder = component.slothStandalonePerformConfiguration.primarySlothPerformBinder
        val performer = binder.getPerformer<Any?>(CommandType.GetCustomEulaStrings)
        // The cast throws ClassCastException if the performer returns anything but Success, which
        // fails the test.
        val answer = performer.performCommand(null, CustomEulaStringsData(listOf("userAgreementUrl", "unknownKey"))) as CommandResult.Success<*, *>

        val data = (answer.value as JsonSlothCommand).data
        assertEquals(1, data.length())
        // A prefix check, so anything the performer appends to the URL is allowed.
        assertTrue(data.getString("userAgreementUrl").startsWith("https://legal.example/terms"))
    }
}

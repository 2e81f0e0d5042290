/*
 * Caches one pair of component graphs for the latest payer, merchant and backend, and rebuilds
 * both only when that combination changes. moduleData packs the signed-in account's payer, the
 * merchant and the backend URL into a Bundle. register builds that bundle and passes it to sheet.
 * It then publishes the second graph to BindCardActivity and a subcomponent of the first to
 * PaymentBaseActivity. @Synchronized guards the three cache fields with the object's lock.
 */
package payment

import android.content.Context
import android.os.Bundle
import account.CredentialsStorage
import app.wiring.AppComponent
import auth.PassportConfig
import com.yandex.payment.sdk.model.data.AdditionalSettings
import com.yandex.payment.sdk.model.data.LargeScreenWidth
import com.yandex.payment.sdk.ui.bind.BindCardActivity
import component.PaymentComponentParams
import di.AppComponentImpl
import ixvolia.ApiBaseUrlProvider
import ixvolia.EnvironmentConfig
import payment.kit.ConsoleLoggingMode
import payment.kit.Merchant
import payment.kit.Payer
import payment.kit.PaymentToken
import payment2.PaymentBaseActivity
import runnables.RunnableModule
import java.net.URL

/**
 * The payment module's graph as the program builds it: the signed-in account's token as payer, the
 * merchant a payment screen is opened for, the payment API of the "app.paymentApiUrl" setting (the
 * card API when unset). The sheet's graph builds the payment client once per payer, merchant and
 * backend; the screens' graph hands that client out as its payment API.
 */
object PaymentGraph {
    /** The merchant's service token that the bind and payment screens are opened for. */
    const val EXTRA_MERCHANT = "EXTRA_MERCHANT"

    /**
     * Payer token, payer uid, merchant and base URL of the last build; null before the first
     * build, so the first sheet call always builds.
     */
    private var key: List<String?>? = null
    private var sheet: AppComponentImpl? = null
    private var screens: AppComponentImpl? = null

    /**
     * A set system property is parsed as a URL and throws MalformedURLException if malformed;
     * otherwise the production base URL is used.
     */
    @JvmStatic
    fun backendUrl(): URL = System.getProperty(PassportConfig.PAYMENT_API_URL)?.let { URL(it) }
        ?: ApiBaseUrlProvider(EnvironmentConfig(payment.kit.Environment.PRODUCTION)).invoke() as URL

    /** What a payment screen started on its own builds its graph from (SbpChallengerActivity's MODULE_DATA). */
    @JvmStatic
    fun moduleData(context: Context, merchant: String): Bundle {
        // Throws ClassCastException unless the application context implements AppComponent.Holder.
        val credentials = (context.applicationContext as AppComponent.Holder).appComponent.credentialsStorage
        val token = credentials.authToken.getValue(credentials, CredentialsStorage.properties[6])
        // Without a uid the payer gets null; otherwise it gets the uid's string form.
        val uid = if (credentials.hasUid()) credentials.uid.toString() else null
        return Bundle().apply {
            putParcelable("com.yandex.payment.sdk.ui.extra.ADDITIONAL_SETTINGS", AdditionalSettings(LargeScreenWidth.FULL))
            putParcelable("com.yandex.payment.sdk.ui.network.extra.PAYER_DATA", Payer(token, uid))
            putParcelable("com.yandex.payment.sdk.ui.network.extra.MERCHANT_DATA", Merchant(merchant))
            putParcelable("com.yandex.payment.sdk.ui.network.extra.ENVIRONMENT", paymentkit.Environment(backendUrl().toString()))
            putSerializable("com.yandex.payment.sdk.ui.extra.CONSOLE_LOGGING_MODE", ConsoleLoggingMode.DISABLED)
        }
    }

    /**
     * Hands the bind and payment screens the graph of the signed-in user and [merchant], and the
     * payment session of [paymentToken] (an order's token; empty when a card is only bound).
     */
    @JvmStatic
    @Synchronized
    fun register(context: Context, merchant: String, paymentToken: PaymentToken): AppComponentImpl {
        val data = moduleData(context, merchant)
        // Payer and environment are read back from the bundle just filled; sheet must run before
        // the next line because it sets screens.
        sheet(context, data.getParcelable<Payer>("com.yandex.payment.sdk.ui.network.extra.PAYER_DATA")!!, merchant,
            data.getParcelable<paymentkit.Environment>("com.yandex.payment.sdk.ui.network.extra.ENVIRONMENT")!!)
        BindCardActivity.components.register(screens!!)
        // Replaced on every call, even when the graphs are reused, so the latest payment token
        // wins.
        PaymentBaseActivity.component = sheet!!.createSubcomponent(RunnableModule(paymentToken, null))
        return sheet!!
    }

    /** The sheet's graph of [payer] and [merchant] on the payment API of [environment], built once for them. */
    @JvmStatic
    @Synchronized
    fun sheet(context: Context, payer: Payer, merchant: String, environment: paymentkit.Environment): AppComponentImpl {
        val key = listOf(payer.token, payer.uid, merchant, environment.baseUrl)
        // Lists compare element by element. An unchanged token, uid, merchant and URL reuse both
        // graphs, while a new merchant, for example, rebuilds them; the context is not part of the
        // key.
        if (key != this.key) {
            val params = PaymentComponentParams.Builder().context(context).payer(payer).merchant(Merchant(merchant))
                .environment(environment).consoleLoggingMode(ConsoleLoggingMode.DISABLED).loggerKey("")
            val sheet = AppComponentImpl(params.build())
            this.sheet = sheet
            // Uses the same builder plus the sheet's authSdk as payment API, so this graph shares
            // every other setting and must be built after the sheet.
            this.screens = AppComponentImpl(params.paymentApi(sheet.authSdk).build())
            this.key = key
        }
        return sheet!!
    }
}

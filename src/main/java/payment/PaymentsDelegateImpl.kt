/*
 * Each override builds what it needs per call and ends in boxed. fetchPaymentMethods suspends
 * until the bind screen returns, and updateUser hands unbinding to UnbindCardInteractor.
 * updateCard sends a verify request through a fresh ApiCaller, and await turns that caller's
 * promise into a Result.
 */
package payment

import android.app.Application
import android.content.Intent
import app.api.PaymentApi
import app.api.TokenProvider
import app.async.Promise
import app.wiring.AppComponent
import com.yandex.payment.sdk.ui.bind.BindCardActivity
import app.bridge.models.CardBindingData
import async.ContentParser
import bindings.ApiCaller
import bindings.JsonItems
import bindings.RetryPolicy
import bindings.StatusParser
import bindings.SuccessStatusStrategy
import bindings.VerifyBindingRequest
import core.HttpClient
import kitfactory.PaymentKitFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import payment.unbind.UnbindCardInteractor
import uh.k_2
import java.net.URL

/**
 * The web page's card calls (bindCard, unbindCard, verifyCard, in the interface's order): bindCard opens
 * the bind screen, the others go to the card API at [backendUrl] for the user whose access token
 * [tokens] holds at call time.
 */
class PaymentsDelegateImpl(
    private val context: Application,
    private val backendUrl: URL,
    private val tokens: TokenProvider,
) : PaymentApi {

    /**
     * Creates a new HTTP client and caller per request, so nothing is shared between calls.
     */
    private fun apiCaller() = ApiCaller(HttpClient(backendUrl, null, ContentParser()), ContentParser(), SuccessStatusStrategy())

    /** The page's bindCard: the bind screen for the merchant; the card bound there is the answer. */
    override suspend fun fetchPaymentMethods(merchantToken: String): k_2<CardBindingData> {
        val results = AppComponent.getResultController()
        // The start and the wait below must use the same request code, 1006, to pair the screen's
        // result with this call.
        results.startActivityForResult(Intent(context, BindCardActivity::class.java).putExtra(PaymentGraph.EXTRA_MERCHANT, merchantToken), BIND_CARD_REQ_CODE)
        val cardId = results.awaitResult(BIND_CARD_REQ_CODE).data?.getStringExtra(BindCardActivity.EXTRA_CARD_ID)
        // A missing result intent or card id gives the IllegalStateException failure; otherwise
        // the card id comes back with a null second field.
        return boxed(if (cardId != null) Result.success(CardBindingData(cardId, null)) else Result.failure(IllegalStateException("No card was bound")))
    }

    /** The page's unbindCard. */
    override suspend fun updateUser(cardId: String, merchantToken: String): k_2<Unit> =
        boxed(UnbindCardInteractor(context, PaymentKitFactory(backendUrl, tokens.getAccessToken())).unbindCard(cardId, merchantToken))

    /** The page's verifyCard: the binding's verification, in the currency given. */
    override suspend fun updateCard(bindingId: String, currency: String): k_2<Unit> {
        val request = VerifyBindingRequest(bindingId, currency)
        // map discards the parsed status, so the caller sees only success or the failure.
        return boxed(await(apiCaller().execute(request, { item -> JsonItems.parse(item, StatusParser.INSTANCE) }, RetryPolicy.retryOnce)).map { })
    }

    private companion object {
        const val BIND_CARD_REQ_CODE = 1006
    }

    /**
     * Resumes once with the promise's value or error; if the promise never settles, the caller
     * stays suspended.
     */
    private suspend fun <T> await(promise: Promise<T>): Result<T> = suspendCoroutine { continuation ->
        promise.onSuccess { continuation.resume(Result.success(it)) }
            .onError { continuation.resume(Result.failure(it)) }
    }

    /** The bridge reads a failure as the boxed failure of the obfuscated Result. */
    private fun <T> boxed(result: Result<T>): k_2<T> = k_2(result.getOrElse { k_2.a_2(it) })
}

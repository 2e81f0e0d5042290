package payment

import android.app.Application
import app.api.PaymentApi
import app.api.TokenProvider
import app.async.EventValue
import app.async.Outcome
import app.async.Promise
import app.bridge.models.CardBindingData
import async.ContentParser
import bindings.ApiCaller
import bindings.JsonItems
import bindings.PaymentMethodsMapper
import bindings.PaymentMethodsRequest
import bindings.ResponseDecoder
import bindings.RetryPolicy
import bindings.StatusParser
import bindings.SuccessStatusStrategy
import bindings.VerifyBindingRequest
import core.HttpClient
import kitfactory.PaymentKitFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import payment.unbind.UnbindCardInteractor
import settings.SettingsHolder
import uh.k_2
import java.net.URL

/**
 * The web page's card calls (bindCard, unbindCard, verifyCard, in the interface's order), handed on
 * to the card API at [backendUrl] for the user whose access token [tokens] holds at call time.
 */
class PaymentsDelegateImpl(
    private val context: Application,
    private val backendUrl: URL,
    private val tokens: TokenProvider,
) : PaymentApi {

    private fun apiCaller() = ApiCaller(HttpClient(backendUrl, null, ContentParser()), ContentParser(), SuccessStatusStrategy())

    /** The page's bindCard: the user's card for the merchant, the first of the payment methods. */
    override suspend fun fetchPaymentMethods(merchantToken: String): k_2<CardBindingData> {
        val request = PaymentMethodsRequest(SettingsHolder(tokens.getAccessToken(), null, merchantToken))
        @Suppress("UNCHECKED_CAST")
        val decoder = ResponseDecoder.INSTANCE as Function1<EventValue, Outcome<String>>
        val ids = await(apiCaller().request(request, decoder, RetryPolicy.retryOnce).then<List<String>>(PaymentMethodsMapper.INSTANCE))
        return boxed(ids.mapCatching { CardBindingData(it.firstOrNull() ?: throw NoSuchElementException("No card is bound"), null) })
    }

    /** The page's unbindCard. */
    override suspend fun updateUser(cardId: String, merchantToken: String): k_2<Unit> =
        boxed(UnbindCardInteractor(context, PaymentKitFactory(backendUrl, tokens.getAccessToken())).unbindCard(cardId, merchantToken))

    /** The page's verifyCard: the binding's verification, in the currency given. */
    override suspend fun updateCard(bindingId: String, currency: String): k_2<Unit> {
        val request = VerifyBindingRequest(bindingId, currency)
        return boxed(await(apiCaller().execute(request, { item -> JsonItems.parse(item, StatusParser.INSTANCE) }, RetryPolicy.retryOnce)).map { })
    }

    private suspend fun <T> await(promise: Promise<T>): Result<T> = suspendCoroutine { continuation ->
        promise.onSuccess { continuation.resume(Result.success(it)) }
            .onError { continuation.resume(Result.failure(it)) }
    }

    /** The bridge reads a failure as the boxed failure of the obfuscated Result. */
    private fun <T> boxed(result: Result<T>): k_2<T> = k_2(result.getOrElse { k_2.a_2(it) })
}

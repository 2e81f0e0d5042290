/*
 * Unbinds a saved card through a payment kit built per call and turns the kit's callback into a
 * suspending Result. unbindCard creates the kit with the merchant token and passes in a private
 * callback adapter. It then suspends until the adapter maps success or a kit error into a Result.
 * A PaymentKitException thrown by the unbind call resumes with a card-unbinding failure instead.
 */
package payment.unbind

import android.app.Application
import android.content.Context
import callbacks.PaymentKitCallback
import errors.CardErrors
import kitfactory.PaymentKitFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import paymentkit.CardId
import paymentkit.PaymentKitError

class UnbindCardInteractor(
    context: Application,
    private val paymentKitFactory: PaymentKitFactory
) {

    private val context: Context = context

    suspend fun unbindCard(cardId: String, merchantToken: String): Result<Unit> {
        val contextApp = context.applicationContext
        // Kit creation is outside the try below, so anything it throws propagates instead of
        // becoming a failed Result.
        val paymentKit = paymentKitFactory.create(contextApp, merchantToken)
        // The continuation may be resumed only once; a second callback invocation would throw
        // IllegalStateException.
        return suspendCoroutine { continuation ->
            val listener = UnbindCallback { status ->
                when (status) {
                    is UnbindStatus.Success -> Unit.let { Result.success(it) }
                    is UnbindStatus.Failure -> status.error.let { Result.failure<Unit>(it) }
                }.also { continuation.resume(it) }
            }
            try {
                paymentKit.settings.unbindCard(CardId(cardId), listener)
            } catch (e: PaymentKitFactory.PaymentKitException) {
                val error = CardErrors.CardUnbindingException
                continuation.resume(Result.failure(error))
            }
        }
    }

    private sealed class UnbindStatus {
        object Success : UnbindStatus()
        data class Failure(val error: Throwable) : UnbindStatus()
    }

    private class UnbindCallback(private val callback: (UnbindStatus) -> Unit) : PaymentKitCallback<Unit, PaymentKitError> {
        override fun onSuccess(value: Unit) {
            callback(UnbindStatus.Success)
        }

        override fun error(error: PaymentKitError) {
            callback(UnbindStatus.Failure(error))
        }
    }
}

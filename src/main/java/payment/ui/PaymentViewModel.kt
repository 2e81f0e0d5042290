/*
 * Turns the shared result store into LiveData commands for the screen and watches for a cancelled
 * CVN. On creation the model registers itself as the CVN delegate and checks the store once. While
 * it lives, a cancelled CVN posts CLOSE and the other CVN calls do nothing. When it is cleared, it
 * gives the delegate slot back.
 */
package payment.ui

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.payment2.CvnCallbackHolder
import app.payment2.ResultStore
import payment.kit.CvnListener

/**
 * The payment screen's model: it reads the outcome that the running payment left in the shared
 * store when the screen comes back, and follows the payment's CVN requests while it is shown.
 */
class PaymentViewModel(
    private val cvnCallbackHolder: CvnCallbackHolder,
    private val resultStore: ResultStore,
) : ViewModel(), CvnListener {

    class Message(val text: String)

    private val _messages = MutableLiveData<Message>()
    private val _events = MutableLiveData<PaymentEvent>()

    val messages: LiveData<Message> get() = _messages
    val events: LiveData<PaymentEvent> get() = _events

    init {
        cvnCallbackHolder.setDelegate(this, false)
        // The error is checked before the result, so a store holding both yields RETRY rather than
        // CLOSE, and a store holding neither posts nothing.
        val error = resultStore.error
        if (error != null) {
            // A refused payment is shown with its message and may be tried again.
            _messages.value = Message(error.message)
            _events.value = PaymentEvent.RETRY
        } else if (resultStore.result != null) {
            _events.value = PaymentEvent.CLOSE
        }
    }

    override fun onCvnNotRequired() = Unit

    override fun onCvnCancelled() {
        _events.value = PaymentEvent.CLOSE
    }

    override fun onUrlReceived(uri: Uri) = Unit

    override fun onCvnCompleted() = Unit

    override fun onCleared() {
        // The slot is cleared only if it still holds this model, so a newer screen's delegate is
        // not dropped.
        if (cvnCallbackHolder.delegate === this) {
            cvnCallbackHolder.delegate = null
        }
    }
}

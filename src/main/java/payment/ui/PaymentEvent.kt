/*
 * Two commands the screen model posts for its host to act on.
 */
package payment.ui

/** What the payment screen asks its host to do next. */
enum class PaymentEvent {
    RETRY,
    CLOSE,
}

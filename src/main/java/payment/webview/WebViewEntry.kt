/*
 * Three calls a card screen makes on its host to drive one action button.
 */
package payment.webview

/**
 * The host of a card screen: its action button, which the screen labels, arms and enables.
 */
interface WebViewEntry {
    fun bindLayout(buttonText: String)

    fun setButtonAction(action: () -> Unit)

    fun setButtonEnabled(enabled: Boolean)
}

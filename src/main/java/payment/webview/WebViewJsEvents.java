/*
 * Message-type prefixes as constants; for order 42, a success message would read "success_42".
 */
package payment.webview;

/**
 * The message types that the payment page sends to sendMessage, before the "_<orderId>" part.
 */
public final class WebViewJsEvents {
    public static final String TYPE_SUCCESS = "success";
    public static final String TYPE_FAIL = "fail";
    public static final String TYPE_CART_MODIFIER_RESULT_OK = "cartModifierResultOk";
    public static final String TYPE_CART_MODIFIER_RESULT_ERROR = "cartModifierResultError";
}

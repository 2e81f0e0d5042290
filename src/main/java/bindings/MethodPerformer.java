package bindings;

/**
 * What a payment tells its caller while its status is polled.
 */
public interface MethodPerformer {
    /**
     * The bank asks for 3-D Secure: show this page.
     */
    void onRedirect(String url);

    /**
     * The payment went through; the page, if shown, can go.
     */
    void onFinished();
}

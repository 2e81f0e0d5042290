/*
 * A container interface that only nests the callback a card binding reports to.
 */
package callbacks;

/**
 * What a card binding tells its caller while it runs.
 */
public interface CardBindingCallbacks {
    interface BindCardCallback {
        /**
         * The bank asks for 3-D Secure: show this page.
         */
        void onRedirect(String url);

        /**
         * The binding was processed; the page, if shown, can go.
         */
        void onFinished();
    }
}

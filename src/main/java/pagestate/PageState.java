/*
 * State objects for loading a web page: each transition method acts on the shared WebViewState and
 * returns the next state, and the caller must keep that returned value. Idle moves to Loading on
 * start, Loading to Loaded when a page finishes, and Loaded back to Loading when a new page
 * starts. Every state except Failed moves to Failed on an error, and Failed leaves through retry
 * to Loading or through cancel to Loaded.
 */
package pagestate;

import pageload.LoadError;

/**
 * The web page's load state. Each event returns the next state; an event a state doesn't expect
 * leaves it as it is.
 */
public abstract class PageState {
    public final WebViewState state;

    public PageState(WebViewState state) {
        this.state = state;
    }

    public PageState start() {
        return this;
    }

    public PageState onPageStarted(String url) {
        return this;
    }

    public PageState onPageFinished(String url) {
        return this;
    }

    /** Any state fails on a load error: the progress goes and the error screen shows. */
    public PageState onError(LoadError error) {
        state.setProgressVisible(false);
        state.errorController.show(error);
        return new Failed(state, error);
    }

    public PageState retry() {
        return this;
    }

    public PageState cancel() {
        return this;
    }

    /** Nothing loaded yet; start() opens the main page. */
    public static final class Idle extends PageState {
        public Idle(WebViewState state) {
            super(state);
        }

        @Override
        public PageState start() {
            state.setProgressVisible(true);
            state.webView.loadUrl(state.mainUrl.value);
            return new Loading(state);
        }
    }

    public static final class Loading extends PageState {
        public Loading(WebViewState state) {
            super(state);
        }

        @Override
        public PageState onPageFinished(String url) {
            state.setProgressVisible(false);
            state.errorController.hide();
            return new Loaded(state);
        }
    }

    public static final class Loaded extends PageState {
        public Loaded(WebViewState state) {
            super(state);
        }

        @Override
        public PageState onPageStarted(String url) {
            return new Loading(state);
        }
    }

    /** A page failed; retry loads it again, cancel leaves a failed inner page for the previous one. */
    public static final class Failed extends PageState {
        public final LoadError error;

        public Failed(WebViewState state, LoadError error) {
            super(state);
            this.error = error;
        }

        @Override
        public PageState onError(LoadError error) {
            return this;
        }

        @Override
        public PageState retry() {
            state.errorController.hide();
            state.setProgressVisible(true);
            // A Page error reloads the failed address. A Main error reloads mainUrl.value as it is
            // now, which can differ from the url start loaded if the value was changed since.
            if (error instanceof LoadError.Page) {
                state.webView.loadUrl(((LoadError.Page) error).uri.toString());
            } else {
                state.webView.loadUrl(state.mainUrl.value);
            }
            return new Loading(state);
        }

        @Override
        public PageState cancel() {
            state.errorController.hide();
            // With no back history, cancel only hides the screen, and the web view stays on its
            // current page.
            if (state.webView.canGoBack()) {
                state.webView.goBack();
            }
            return new Loaded(state);
        }
    }
}

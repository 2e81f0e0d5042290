package com.yandex.passport.internal.ui.common.web;

import kotlinx.coroutines.CompletableDeferred;

public interface WebData<D> {

    // Errors in web-view.
    public enum ErrorKind {
        SSL,
        NETWORK,
        UNKNOWN
    }

    void onError(ErrorKind kind);

    void onPageStarted(String url);

    void onReset();

    void onReturnUrl(String url);


    void onUrlNavigate(String url);

    CompletableDeferred getResult();

    String getUrl();

    String getWebAmUrl();

    boolean isFinished();

    /**
     * Decides whether a navigated url is the return url that gets passed to onReturnUrl.
     */
    boolean isSameUrl(String url);

    /** A web case holds the screen in one orientation while it shows. */
    default boolean isWebCase() {
        return false;
    }

    /** Runs before the screen reads the url to load. */
    default void prepare() {
    }
}

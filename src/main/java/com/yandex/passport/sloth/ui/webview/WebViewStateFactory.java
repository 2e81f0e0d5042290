/*
 * Dagger factory whose get returns a new WebViewState on every call; the nested holder keeps one
 * shared factory in INSTANCE.
 */
package com.yandex.passport.sloth.ui.webview;

import dagger.internal.Factory;

public final class WebViewStateFactory implements Factory {

    public static final class WebViewStateFactoryHolder {
        public static final WebViewStateFactory INSTANCE = new WebViewStateFactory();
    }

    @Override
    public final Object get() {
        return new WebViewState();
    }
}

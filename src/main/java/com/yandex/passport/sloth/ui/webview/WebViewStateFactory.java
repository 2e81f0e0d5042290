package com.yandex.passport.sloth.ui.webview;

import rh.d_2;

public final class WebViewStateFactory implements d_2 {

    public static final class WebViewStateFactoryHolder {
        public static final WebViewStateFactory INSTANCE = new WebViewStateFactory();
    }

    @Override
    public final Object get() {
        return new WebViewState();
    }
}

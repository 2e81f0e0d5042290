/*
 * Holder that cannot be instantiated; its nested Params value carries only the browser's name and
 * does not change after construction.
 */
package com.yandex.passport.internal.ui.browser;

/**
 * The browser that a web page of the login flow opens in; its name is reported.
 */
public final class BrowserParams {
    private BrowserParams() {
    }

    public static final class Params {
        public final String name;

        public Params(String name) {
            this.name = name;
        }
    }
}

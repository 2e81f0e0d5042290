/*
 * Holds only the Context it is constructed with; nothing else is stored or computed.
 */
package com.yandex.passport.sloth;

import android.content.Context;

/**
 * The web flow's cookie store, built from the application context by the graph's factory.
 */
public final class WebCookieStore {
    public final Context context;

    public WebCookieStore(Context context) {
        this.context = context;
    }
}

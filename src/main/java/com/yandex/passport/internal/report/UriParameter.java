/*
 * Report parameter holding a URI or a caller-given string under the name its constructor picks;
 * always visible.
 */
package com.yandex.passport.internal.report;

import android.net.Uri;

/**
 * A link: the incoming URI, or the web page's event type (kind 4).
 */
public final class UriParameter implements ReportParameter {
    public final String name;
    public final String value;

    public UriParameter(Uri uri) {
        this.name = "uri";
        // A null uri is kept as the text "null".
        this.value = String.valueOf(uri);
    }

    public UriParameter(String value, int kind) {
        // Only kind 4 changes the name: ("close", 4) is reported as event_type=close, ("close", 1)
        // as uri=close.
        this.name = kind == 4 ? "event_type" : "uri";
        this.value = value;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}

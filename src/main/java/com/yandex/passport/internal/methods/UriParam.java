/*
 * Keys a required Uri under "uri"; an absent entry throws IllegalStateException on read.
 */
package com.yandex.passport.internal.methods;

import android.net.Uri;

public final class UriParam extends TypedKey<Uri> {
    public static final UriParam INSTANCE = new UriParam();

    public UriParam() {
        super("uri", false);
    }
}

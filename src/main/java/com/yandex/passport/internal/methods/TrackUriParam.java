/*
 * Keys a required Uri under "track-uri"; an absent entry throws IllegalStateException on read.
 */
package com.yandex.passport.internal.methods;

import android.net.Uri;

public final class TrackUriParam extends TypedKey<Uri> {
    public static final TrackUriParam INSTANCE = new TrackUriParam();

    public TrackUriParam() {
        super("track-uri", false);
    }
}

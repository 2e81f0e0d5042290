/*
 * Wraps a Uri as a call argument under "track-uri".
 */
package com.yandex.passport.internal.methods;

import android.net.Uri;

public final class TrackUriMethod extends ValueParam<Uri> {
    public TrackUriMethod(Uri value) {
        super(TrackUriParam.INSTANCE, value);
    }
}

/*
 * Wraps an avatar Uri as a value written with the shared UriParam key.
 */
package com.yandex.passport.internal.methods;

import android.net.Uri;

public final class AvatarMethod extends ValueParam<Uri> {
    public AvatarMethod(Uri value) {
        super(UriParam.INSTANCE, value);
    }
}

/*
 * Holds one WebCardSlothPerformBinder. The constructor rejects null, and the final field is never
 * replaced.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.sloth.performers.webcard.WebCardSlothPerformBinder;
import ii.Intrinsics;

public final class WebCardSlothPerformBinderHolder {

    public final WebCardSlothPerformBinder binder;

    public WebCardSlothPerformBinderHolder(WebCardSlothPerformBinder binder) {
        Intrinsics.f("webCardSlothPerformBinder", binder);
        this.binder = binder;
    }
}

/*
 * Holds the launching activity together with the SlothParams read from its argument bundle, and
 * fails at construction if the parameters are absent.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import android.os.Bundle;
import android.os.Parcelable;
import com.yandex.passport.sloth.data.SlothParams;
import ii.Intrinsics;

public final class WebCardSlothArguments {

    public final WebCardSlothActivity activity;
    public final SlothParams slothParams;

    public WebCardSlothArguments(WebCardSlothActivity webCardSlothActivity, Bundle bundle) {
        Intrinsics.f("webCardSlothActivity", webCardSlothActivity);
        this.activity = webCardSlothActivity;
        // The key must match the one used when the bundle was written. A missing entry throws
        // IllegalStateException instead of leaving slothParams null.
        Parcelable parcelable = bundle.getParcelable("SlothParams");
        if (parcelable == null) {
            throw new IllegalStateException("can't get required parcelable SlothParams".toString());
        }
        this.slothParams = (SlothParams) parcelable;
    }
}

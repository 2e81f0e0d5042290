/*
 * Holds the two values the auth-SDK web flow's graph is built from: the activity, and the
 * SlothParams parcel read once from the launch extras in the constructor.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.passport.sloth.data.SlothParams;

/**
 * Module of the auth-SDK web flow graph: the activity and the SlothParams of its launch extras.
 */
public final class AuthSdkSlothActivityModule {
    public final Activity activity;
    public final SlothParams slothParams;

    public AuthSdkSlothActivityModule(Activity activity, Bundle extras) {
        ii.l_2.f("activity", activity);
        this.activity = activity;
        // The extras must carry the parcel under the key SlothParams. Without it, construction
        // fails with IllegalStateException, so the graph is never built without params.
        Parcelable parcelable = extras.getParcelable("SlothParams");
        if (parcelable == null) {
            throw new IllegalStateException("can't get required parcelable SlothParams");
        }
        this.slothParams = (SlothParams) parcelable;
    }
}

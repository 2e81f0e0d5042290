/*
 * Reads the required SlothParams from a Bundle during construction and keeps it alongside the
 * StandaloneSlothActivity.
 */
package com.yandex.passport.internal.ui.sloth;

import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.passport.sloth.data.SlothParams;

public final class SlothParamsReader {
    public final StandaloneSlothActivity standaloneSlothActivity;
    public final SlothParams params;

    public SlothParamsReader(StandaloneSlothActivity standaloneSlothActivity, Bundle bundle) {
        ii.l_2.f("standaloneSlothActivity", standaloneSlothActivity);
        this.standaloneSlothActivity = standaloneSlothActivity;
        // A missing or null entry under "SlothParams" throws IllegalStateException; a Parcelable
        // of another type passes this check and fails with ClassCastException at the cast below.
        Parcelable parcelable = bundle.getParcelable("SlothParams");
        if (parcelable == null) {
            throw new IllegalStateException("can't get required parcelable SlothParams".toString());
        }
        this.params = (SlothParams) parcelable;
    }
}

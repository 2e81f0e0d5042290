/*
 * Extends the shared error-to-message table with two codes the track screen can get: unknown error
 * and account.invalid_type.
 */
package com.yandex.passport.internal.ui.authbytrack;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.CommonErrors;

import ii.l_2;

public final class TrackErrorMessages extends CommonErrors {
    public TrackErrorMessages() {
        androidx.collection.SimpleArrayMap map = this.errorToMessage;
        l_2.e("errorToMessage", map);
        // The superclass constructor has already run, so these puts replace any inherited text for
        // the same keys.
        map.put("unknown error", Integer.valueOf((int) R.string.passport_error_qr_unknown_error));
        androidx.collection.SimpleArrayMap map2 = this.errorToMessage;
        l_2.e("errorToMessage", map2);
        map2.put("account.invalid_type", Integer.valueOf((int) R.string.passport_error_qr_2fa_account));
    }
}

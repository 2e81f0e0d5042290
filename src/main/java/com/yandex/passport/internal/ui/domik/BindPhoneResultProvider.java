/*
 * Creates the bind-phone SMS confirmation fragment on call. Its arguments are the track's own
 * bundle plus the confirmation result stored under "phone_confirmation_result". Only variant 0 is
 * handled; any other variant throws IllegalArgumentException.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import checks.NullChecks;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsFragment;
import java.io.IOException;
import java.util.concurrent.Callable;
import org.json.JSONException;

/**
 * Variant 0 builds the bind-phone SMS step from a BindPhoneTrack and its send result (the social
 * variants stand in SocialAccountFetchTask). A pair that doesn't match fails with
 * ClassCastException inside call.
 */
public final class BindPhoneResultProvider implements Callable {
    /**
     * Chooses the switch branch in call, which decides how receiver and argument are cast.
     */
    public final int variant;
    public final Object receiver;
    /**
     * For variant 0 this must be a BindPhoneConfirmationResult and receiver a BindPhoneTrack;
     * otherwise the casts throw ClassCastException.
     */
    public final Object argument;

    public BindPhoneResultProvider(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InvalidTokenException, AccountsException, NetworkResponseException, IOException, JSONException {
        int variant = this.variant;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (variant) {
            case 0: {
                BaseTrack bindPhoneTrack = (BindPhoneTrack) receiver;
                SmsSendResult.BindPhoneConfirmationResult result = (SmsSendResult.BindPhoneConfirmationResult) argument;
                NullChecks.checkParameter("$bindPhoneTrack", bindPhoneTrack);
                NullChecks.checkParameter("$result", result);
                Fragment fragment = new BindPhoneSmsFragment();
                Bundle bundle = new Bundle();
                // The track's entries are copied in first, so the confirmation result put next
                // overrides any track entry with the same key.
                bundle.putAll(bindPhoneTrack.toBundle());
                bundle.putParcelable("phone_confirmation_result", result);
                fragment.setArguments(bundle);
                return fragment;
            }
        }
        // Reached for every variant other than 0, since case 0 always returns.
        throw new IllegalArgumentException("variant " + variant);
    }
}

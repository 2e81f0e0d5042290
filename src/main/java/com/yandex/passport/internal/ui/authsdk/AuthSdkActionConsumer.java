/*
 * Routes one value to one of three screens, chosen by a fixed kind. Kind 0 applies a presenter
 * state to an auth SDK fragment, kind 1 closes an activity, and kind 2 shows a not-found-login
 * error on the lite registration screen. Any other kind falls through the switch and does nothing.
 */
package com.yandex.passport.internal.ui.authsdk;


import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioActivity;
import com.yandex.passport.internal.ui.domik.lite.LiteRegistrationLoginFragment;
import com.yandex.passport.internal.ui.util.ValueConsumer;

/**
 * kind picks the branch in accept and target must be the matching screen (kinds 3 to 5 and the TV
 * error branch stand in ScreensActionConsumer).
 */
public final class AuthSdkActionConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    public AuthSdkActionConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.yandex.passport.internal.ui.util.ValueConsumer
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // The casts below throw ClassCastException when the target or the value does not match the
        // type that the kind expects.
        switch (kind) {
            case 0:
                AuthSdkFragment viewProvider = (AuthSdkFragment) target;
                AuthSdkPresenter.State state = (AuthSdkPresenter.State) value;
                int providerIndex = AuthSdkFragment.MARKER;
                ii.l_2.f("this$0", viewProvider);
                ii.l_2.f("state", state);
                // The state drives the fragment itself, so kind 0 holds no screen logic of its
                // own.
                state.apply(viewProvider);
                return;
            case 1:
                ((ZentavioActivity) target).finish();
                return;
            case 2:
                LiteRegistrationLoginFragment liteRegistrationLoginFragment = (LiteRegistrationLoginFragment) target;
                AuthTrack authTrack = (AuthTrack) value;
                String liteTag = LiteRegistrationLoginFragment.TAG;
                ii.l_2.f("this$0", liteRegistrationLoginFragment);
                ii.l_2.f("it", authTrack);
                // The track is never read, so every emission shows the same error with code 0.
                liteRegistrationLoginFragment.showError(new AuthError("fake.account.not_found.login", 0));
                return;
        }
    }
}

/*
 * Consumes a result value for one of several screens, casting both the target and the value to the
 * types its kind expects. Kind 0 closes the track authorization screen after reporting its track
 * id, kind 1 shows an error on a fragment, kind 2 routes a track whose account was not found, kind
 * 3 toggles a list's visibility, and every other kind loads a bitmap into an image view. A kind
 * paired with the wrong target or value throws ClassCastException.
 */
package com.yandex.passport.internal.ui.authbytrack;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.entities.TrackId;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegScreenFactory;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.lite.AuthMessageSentFragment;
import com.yandex.passport.internal.ui.domik.sms.neophonishauth.NeoPhonishAuthFragment;
import com.yandex.passport.internal.ui.util.ResultCallback;

import ii.l_2;

import java.util.Collection;
import java.util.List;

/**
 * Shared UI callback; kind selects target type and the expected type of the consumed value (the
 * social screens' kinds 4 and 5 are in SocialUiCallback).
 */
public final class AuthUiCallback implements ResultCallback {
    public final int kind;
    public final Object target;

    public AuthUiCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.yandex.passport.internal.ui.util.ResultCallback
    public final void a(Object obj) {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                AuthByTrackActivity authByTrackActivity = (AuthByTrackActivity) obj2;
                l_2.f("this$0", authByTrackActivity);
                TrackIdReporter trackIdReporter = authByTrackActivity.reporter;
                if (trackIdReporter != null) {
                    TrackId trackId = authByTrackActivity.trackId;
                    if (trackId != null) {
                        // Reports before finishing; the same report-then-finish steps run in
                        // TrackCancelListener and in TrackDialogListener kind 0.
                        trackIdReporter.reportTrackId(trackId);
                        authByTrackActivity.finish();
                        return;
                    }
                    l_2.m("trackId");
                    throw null;
                }
                l_2.m("reporter");
                throw null;
            case 1:
                ((BaseFragment) obj2).showError((AuthError) obj);
                return;
            case 2:
                IdentifierFragment identifierFragment = (IdentifierFragment) obj2;
                l_2.f("this$0", identifierFragment);
                l_2.f("authTrack", (AuthTrack) obj);
                // A track with no phone number stops here with the fake.account.not_found.login
                // error; one with a phone number goes on to registration.
                if (((AuthTrack) obj).phoneNumber == null) {
                    identifierFragment.showError(new AuthError("fake.account.not_found.login", 0));
                } else {
                    AuthTrack authTrack = (AuthTrack) obj;
                    RegRouter regRouter = identifierFragment.getZentavioComponent().getRegRouter();
                    AuthTrack copiedTrack = authTrack.withPassword(null, false);
                    RegTrack.RegTrackType regTrackType = RegTrack.RegTrackType.REGISTRATION_ACCOUNT_NOT_FOUND;
                    // The registration track takes properties, track id, login, password, phone,
                    // country, names and mailing flag from the track returned by
                    // withPassword(null, false), with type REGISTRATION_ACCOUNT_NOT_FOUND, nulls
                    // in the other slots and false in the one boolean.
                    RegTrack regTrack = new RegTrack(copiedTrack.properties, copiedTrack.trackId, copiedTrack.login, copiedTrack.password, copiedTrack.phoneNumber, null, null, null, copiedTrack.country, regTrackType, copiedTrack.firstName, copiedTrack.lastName, null, null, false, copiedTrack.unsubscribeMailing);
                    regRouter.getClass();
                    // Navigation happens by posting a NavigationEntry for the neophonish auth
                    // screen, built by RegScreenFactory kind 1, to the router view model's
                    // showFragmentEvent.
                    regRouter.viewModel.showFragmentEvent.l(new NavigationEntry(new RegScreenFactory(regTrack, 1), NeoPhonishAuthFragment.CLASS_NAME, true, 1));
                }
                return;
            case 3:
                AuthMessageSentFragment authMessageSentFragment = (AuthMessageSentFragment) obj2;
                l_2.f("this$0", authMessageSentFragment);
                l_2.f("it", (List) obj);
                // Values 8 and 0 are View.GONE and View.VISIBLE: an empty list hides the items
                // view, a list of two shows it.
                authMessageSentFragment.itemsView.setVisibility(((Collection) obj).isEmpty() ? 8 : 0);
                return;
            default:
                ((ImageView) obj2).setImageBitmap((Bitmap) obj);
                return;
        }
    }
}

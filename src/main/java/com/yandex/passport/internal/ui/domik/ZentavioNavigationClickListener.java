/*
 * One click handler for three wizard buttons, chosen by the type given at construction. Type 1
 * navigates up in the activity. Type 2 turns the identifier step's auth track into a login-restore
 * registration track and routes to registration. Type 3 sends the phone-number step back to
 * ordinary login. Types and targets are not checked when the handler is built: a wrong pairing
 * throws ClassCastException, and an unknown type throws IllegalStateException, only when clicked.
 */
package com.yandex.passport.internal.ui.domik;

import android.view.View;

import com.yandex.passport.internal.analytics.AuthEvent;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.PhonishStep;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The wizard's types (1 to 3) of the shared authsdk NavigationClickListener, moved out of
 * authsdk/ScreensNavigationClickListener; target must be of the type that branch casts to.
 */
public final class ZentavioNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ZentavioNavigationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1: {
                ZentavioActivity zentavioActivity = (ZentavioActivity) target;
                int marker = ZentavioActivity.MARKER;
                // Up navigation is left to the activity's own onSupportNavigateUp; no branch uses
                // the clicked view.
                zentavioActivity.onSupportNavigateUp();
                return;
            }
            case 2: {
                BaseDomikFragment fragment = (IdentifierFragment) target;
                String tag = IdentifierFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Both analytics reports are sent before routing, so they are logged even if the
                // track cast below throws.
                fragment.statefulReporter.reportEvent(2, 7);
                fragment.statefulReporter.reportAuthEvent(AuthEvent.restoreLogin);
                ZentavioRouter zentavioRouter = fragment.getZentavioComponent().getZentavioRouter();
                BaseTrack currentTrack = fragment.currentTrack;
                // The current track must be set and must be an AuthTrack, or the cast below
                // throws.
                Intrinsics.checkNotNullExpressionValue(currentTrack, "currentTrack");
                AuthTrack authTrack = (AuthTrack) currentTrack;
                RegTrack.RegTrackType loginRestore = RegTrack.RegTrackType.LOGIN_RESTORE;
                LoginProperties properties = authTrack.properties;
                String trackId = authTrack.trackId;
                String login = authTrack.login;
                String phoneNumber = authTrack.phoneNumber;
                String country = authTrack.country;
                // The masked login is not read: its slot in the new track is null, where the
                // identifier's registration button copies it.
                String lastTrackId = authTrack.lastTrackId;
                // The registration track copies identity fields from the auth track and clears the
                // rest, marked as a login restore.
                RegTrack regTrack = new RegTrack(properties, trackId, login, null, phoneNumber, null, null, null, country, loginRestore, authTrack.firstName, authTrack.lastName, null, null, false, authTrack.unsubscribeMailing);
                // Dereferences the router, so a null router fails here with NullPointerException
                // before the navigation call.
                zentavioRouter.getClass();
                zentavioRouter.navigateToRegistration(regTrack, true);
                return;
            }
            case 3: {
                BaseDomikFragment fragment = (PhoneNumberFragment) target;
                int marker = PhoneNumberFragment.MARKER;
                ZentavioStatefulReporter zentavioStatefulReporter = fragment.statefulReporter;
                // The event is tagged with the reporter's current screen rather than a fixed one.
                // The step is then recorded as portal auth before the router switches to login.
                zentavioStatefulReporter.reportEvent(zentavioStatefulReporter.currentScreen, 34);
                fragment.statefulReporter.reportStep(PhonishStep.portalAuth);
                fragment.getZentavioComponent().getZentavioRouter().navigateToLogin(true);
                return;
            }
            default:
                // Reached only for types other than 1, 2 and 3.
                throw new IllegalStateException("No click of type " + type);
        }
    }
}

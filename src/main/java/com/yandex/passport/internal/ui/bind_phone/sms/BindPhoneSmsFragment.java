/*
 * Handles errors and loading for the SMS-code step of binding a phone, leaving code entry and
 * submission to BaseSmsFragment and BindPhoneSmsViewModel. Error handling mirrors the phone-number
 * step. Each error is tracked as an SMS error, an already confirmed phone finishes binding, and an
 * invalid token or unknown account routes the master account to relogin. Anything else goes to the
 * base class.
 */
package com.yandex.passport.internal.ui.bind_phone.sms;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.BindPhoneEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment;

public class BindPhoneSmsFragment extends BaseSmsFragment {
    public static final int DEFAULT_FLAG = 0;

    public EventReporter2 eventReporter;

    @Override
    public final int getLayoutId() {
        return 23;
    }


    @Override
    public final void onAuthError(AuthError authError) {
        String errorCode = authError.errorCode;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("error", errorCode);
        // Tracked before the branch, so every error is counted once whatever handling follows.
        eventReporter.tracker.trackEvent(AnalyticsEvent.BindPhoneEvent.SMS_ERROR, params);

        if ("phone_secure.bound_and_confirmed".equals(errorCode) || "phone.confirmed".equals(errorCode)) {
            statefulReporter.reportEvent(BindPhoneEvent.phoneConfirmed);

            // Nothing is left to confirm, so binding finishes with the current track instead of
            // showing the error.
            getZentavioComponent().getZentavioRouter().finishBind((BindPhoneTrack) track);

            statefulReporter.reportError(authError);
        } else if ("oauth_token.invalid".equals(errorCode) || "account.not_found".equals(errorCode)) {

            statefulReporter.reportEvent(BindPhoneEvent.relogin);

            ZentavioRouter zentavioRouter = getZentavioComponent().getZentavioRouter();
            // The same routing as the phone-number step, recorded here as a relogin event.
            zentavioRouter.routeToTrack(((BindPhoneTrack) track).zentavioResult.getMasterAccount(), false, false, true);

            statefulReporter.reportError(authError);
        } else {
            super.onAuthError(authError);
        }
    }

    @Override
    public final void setLoading(boolean isLoading) {
        super.setLoading(isLoading);
        // The code field is locked while loading, so no new code can be typed while a verify or
        // resend request runs.
        codeInput.setEditable(!isLoading);
    }

    @Override
    public final BaseViewModel createViewModel(PassportProcessGlobalComponent globalComponent) {
        eventReporter = globalComponent.getEventReporter();
        return getZentavioComponent().newBindPhoneSmsViewModel();
    }
}

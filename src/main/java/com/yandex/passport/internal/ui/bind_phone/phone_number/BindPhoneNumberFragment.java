/*
 * Shows the phone-number step of binding a phone. It prefills the number from the passport
 * properties. On submit it records an analytics event, stores the typed number in a new track and
 * hands it, with the view model, to BindPhoneNumberCoroutine. Server errors come back through
 * onAuthError, which tracks each one. It then finishes binding when the phone is already
 * confirmed, sends the user to relogin when the token or account is gone, or leaves the rest to
 * the base class. The event reporter is captured in createViewModel and used on both the submit
 * and error paths.
 */
package com.yandex.passport.internal.ui.bind_phone.phone_number;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModelKt;

import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsUtils;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.ReloginPhoneEvent;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.ViewUtils;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.common.BasePhoneNumberFragment;

import kotlinx.coroutines.i_2;

public class BindPhoneNumberFragment extends BasePhoneNumberFragment {
    public static final int DEFAULT_FLAG = 0;

    public EventReporter2 eventReporter;

    @Override
    public final int getLayoutId() {
        return 22;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A number supplied in the passport properties goes into the field with the caret at its
        // end. If the properties mark it not editable, the field is also disabled so the user
        // cannot change it.
        PassportProperties passportProperties = ((BindPhoneTrack) track).properties.passportProperties;
        if (passportProperties.phoneNumber != null) {
            phoneInput.setText(((BindPhoneTrack) track).properties.passportProperties.phoneNumber);
            phoneInput.setSelection(phoneInput.getText().length());
            if (!((BindPhoneTrack) track).properties.passportProperties.isEditable) {
                phoneInput.setEnabled(false);
            }
            textSet = true;

            ViewUtils.showKeyboard(phoneInput);
        }
        // The progress bar is hidden whether or not a number was prefilled.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final BaseViewModel createViewModel(PassportProcessGlobalComponent globalComponent) {
        // Stored here because onSubmitClicked and onAuthError dereference it, so they rely on this
        // having run first.
        eventReporter = globalComponent.getEventReporter();
        return getZentavioComponent().newBindPhoneNumberViewModel();
    }

    @Override
    public final void onAuthError(AuthError authError) {
        String errorCode = authError.errorCode;
        ArrayMap<String, String> params = new ArrayMap<>();
        // Every error is tracked with its code before it is handled, including errors passed on to
        // the base class.
        params.put("error", errorCode);
        eventReporter.tracker.trackEvent(AnalyticsEvent.BindPhoneEvent.NUMBER_ERROR, params);

        // The phone is already bound or confirmed, so binding is finished with the current track
        // instead of showing an error.
        if ("phone_secure.bound_and_confirmed".equals(errorCode) ||
                "phone.confirmed".equals(errorCode)) {

            statefulReporter.reportEvent(ReloginPhoneEvent.phoneConfirmed);

            getZentavioComponent().getZentavioRouter().finishBind((BindPhoneTrack) track);

            statefulReporter.reportError(authError);
        } else if ("oauth_token.invalid".equals(errorCode) || "account.not_found".equals(errorCode)) {
            // For an invalid token or an unknown account, the master account is sent through
            // routeToTrack and the step is recorded as a relogin event.
            statefulReporter.reportEvent(ReloginPhoneEvent.relogin);

            ZentavioRouter zentavioRouter = getZentavioComponent().getZentavioRouter();
            zentavioRouter.routeToTrack(((BindPhoneTrack) track).zentavioResult.getMasterAccount(), false, false, true);

            statefulReporter.reportError(authError);
        } else {
            super.onAuthError(authError);
        }
    }

    @Override
    public final void onSubmitClicked() {
        ArrayMap<String, String> params = AnalyticsUtils.newParams(eventReporter);
        eventReporter.tracker.trackEvent(AnalyticsEvent.BindPhoneEvent.NUMBER_NEXT, params);

        // The number is taken exactly as typed, with no trimming or formatting here.
        String phoneNumber = phoneInput.getText().toString();
        // keep the track's code and relogin flag
        BindPhoneTrack bindPhoneTrack = BindPhoneTrack.copy((BindPhoneTrack) track, phoneNumber, null, 6);

        // The fragment's track is replaced before the request starts, so a later onAuthError that
        // finishes binding uses the number just entered.
        track = bindPhoneTrack;
        BindPhoneNumberViewModel bindPhoneNumberViewModel = (BindPhoneNumberViewModel) viewModel;
        // Loading is raised before the coroutine is handed to i_2.b.
        bindPhoneNumberViewModel.isLoading.setValue(Boolean.TRUE);
        i_2.b(ViewModelKt.getViewModelScope(bindPhoneNumberViewModel), null,
                new BindPhoneNumberCoroutine(bindPhoneNumberViewModel, bindPhoneTrack, phoneNumber, null), 3);
    }
}

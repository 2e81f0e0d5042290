/*
 * Shows the social registration's phone number screen. It fills the field from the track, checks
 * on Next that something was typed, and passes the trimmed number, the track and the view model to
 * launchRequestSms. Error codes that start with phone are treated as field errors by this screen.
 */
package com.yandex.passport.internal.ui.domik.social.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;

/**
 * The social registration's phone step: the entered number gets a code by SMS, or goes on at once
 * when the backend has it confirmed already.
 */
public final class SocialRegPhoneNumberFragment extends BaseDomikFragment<SocialRegPhoneNumberViewModel, SocialRegistrationTrack> {
    public static final String CLASS_NAME = SocialRegPhoneNumberFragment.class.getCanonicalName();
    public static final int FRAGMENT_ID = 0;
    public EditText editPhoneNumber;

    public static Fragment newInstance(SocialRegistrationTrack track) {
        return BaseDomikFragment.newInstance(track, SocialRegPhoneNumberFragment::new);
    }

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return getZentavioComponent().newSocialRegPhoneNumberViewModel();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_phone_number, parent, false);
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        editPhoneNumber = view.findViewById(R.id.edit_phone_number);
        // The field is prefilled only on first creation. After recreation, savedInstanceState is
        // non-null and the EditText restores the user's own text, which prefilling would otherwise
        // overwrite.
        if (savedInstanceState == null && currentTrack.phoneNumber != null) {
            editPhoneNumber.setText(currentTrack.phoneNumber);
        }
        buttonNext.setOnClickListener(v -> {
            // The input is trimmed first, so input of only spaces counts as empty and gets the
            // phone_number.empty error without any request.
            String phoneNumber = editPhoneNumber.getText().toString().trim();
            if (phoneNumber.isEmpty()) {
                showError(new AuthError("phone_number.empty", 0));
                return;
            }
            // The typed number is passed on its own; this step does not update the track's
            // phoneNumber.
            RequestSmsCoroutineKt.launchRequestSms(viewModel, currentTrack, phoneNumber);
        });
    }

    @Override
    public boolean isFieldErrorSupported(String errorCode) {
        // Example: phone_number.empty starts with phone, so it returns true; a code without that
        // prefix returns false.
        return errorCode.startsWith("phone");
    }
}

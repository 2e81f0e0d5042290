/*
 * Sets up the registration phone step on the shared phone-number fragment. It wires the
 * lite-account and portal-auth buttons, pre-fills the number from the track at most once, and on
 * submit checks the number before starting registration through the view model. The checkbox field
 * is read both by submit and by the lite-account listener, so it must be bound in onViewCreated
 * before either runs.
 */
package com.yandex.passport.internal.ui.domik.phone_number;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.ZentavioNavigationClickListener;
import com.yandex.passport.internal.ui.domik.common.BasePhoneNumberFragment;

/**
 * The registration's phone step: the registration starts with the entered number, and the
 * mailing choice of the checkbox goes with it.
 */
public final class PhoneNumberFragment extends BasePhoneNumberFragment<PhoneNumberViewModel, RegTrack> {
    public static final String TAG = PhoneNumberFragment.class.getCanonicalName();
    public static final int MARKER = 0;
    public CheckBox checkBox;

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return getZentavioComponent().newPhoneNumberViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The checkbox is looked up again on every view creation, so it always points at the
        // current view, not one that has been destroyed.
        checkBox = view.findViewById(R.id.checkbox_unsubscribe_mailing);
        View liteAccountButton = view.findViewById(R.id.button_lite_account);
        // The lite-account button is forced visible, so this step always offers it, whatever the
        // layout sets.
        liteAccountButton.setVisibility(View.VISIBLE);
        liteAccountButton.setOnClickListener(new LiteAccountClickListener(this));
        view.findViewById(R.id.button_portal_auth).setOnClickListener(new ZentavioNavigationClickListener(3, this));
        // Pre-filling happens only on a fresh creation with a known number. textSet lives on the
        // fragment, so later view recreations, such as returning from the back stack, do not
        // overwrite what the user typed.
        if (savedInstanceState == null && currentTrack.phoneNumber != null && !textSet) {
            phoneInput.setText(currentTrack.phoneNumber);
            textSet = true;
        }
    }

    /**
     * The mailing status is 1 when the checkbox is hidden, 2 when checked and 3 when not.
     */
    @Override
    public void onSubmitClicked() {
        // Trimming makes a number of only spaces count as empty, and it sends the number without
        // surrounding spaces.
        String phoneNumber = phoneInput.getText().toString().trim();
        if (phoneNumber.isEmpty()) {
            showError(new AuthError("phone_number.empty", 0));
            return;
        }
        int status = checkBox.getVisibility() != View.VISIBLE ? 1 : checkBox.isChecked() ? 2 : 3;
        // The status goes on the track returned by withCheckboxState. The trimmed number is passed
        // as a separate argument, not on the track.
        StartRegistrationCoroutineKt.launchStartRegistration(viewModel, currentTrack.withCheckboxState(status), phoneNumber);
    }
}

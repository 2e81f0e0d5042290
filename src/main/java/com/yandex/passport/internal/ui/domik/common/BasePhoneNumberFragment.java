/*
 * Base for a phone number step. It inflates the phone layout, binds the input and progress views,
 * and wires Next to a ScreensActionClickListener; what submitting does is left to the subclass's
 * onSubmitClicked. Only errors whose code starts with phone are treated as belonging to this
 * step's field.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.authsdk.ScreensActionClickListener;

/**
 * A step that asks for a phone number; the step submits the entered number when the next button
 * is pressed.
 */
public abstract class BasePhoneNumberFragment<V extends BaseViewModel, T extends BaseTrack> extends BaseDomikFragment<V, T> {
    public static final int MARKER = 0;

    public EditText phoneInput;
    public View progressBar;
    /**
     * Whether the field was filled in for the user, so it is not filled in again.
     */
    public boolean textSet;

    public abstract void onSubmitClicked();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_phone_number, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The input and progress views are looked up before super.onViewCreated, so both fields
        // are already set while the base setup runs.
        phoneInput = view.findViewById(R.id.edit_phone_number);
        progressBar = view.findViewById(R.id.progress);
        super.onViewCreated(view, savedInstanceState);
        // Wired after super returns, so buttonNext must be bound by the base setup; a null button
        // here would throw.
        buttonNext.setOnClickListener(new ScreensActionClickListener(4, this));
    }

    @Override
    public boolean isFieldErrorSupported(String errorCode) {
        // Example: "phone.invalid" is claimed as a field error, while "login.empty" is not.
        return errorCode.startsWith("phone");
    }
}

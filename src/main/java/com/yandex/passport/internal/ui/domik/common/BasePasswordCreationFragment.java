/*
 * Base for the step where a new account's login and password are typed together. It inflates the
 * layout, prefills the login field from the track and hands the Next click to a
 * ScreensActionClickListener. Backend errors whose code starts with login or password are claimed
 * as field errors of this step; all others are left to the base class's handling.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.authsdk.ScreensActionClickListener;

/**
 * Registration step where the new account's login and password are entered together; the step
 * hands both, trimmed, to submitCredentials.
 */
public abstract class BasePasswordCreationFragment extends BaseDomikFragment<DomikBaseViewModel, BaseTrack> {
    public static final int MARKER = 0;

    public EditText editLogin;
    public EditText editPassword;

    public abstract void submitCredentials(String login, String password);

    public final EditText getEditLogin() {
        return editLogin;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_password_creation, parent, false);
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        editLogin = view.findViewById(R.id.edit_login);
        editPassword = view.findViewById(R.id.edit_password);
        // Prefills only on a first creation. After a restore, savedInstanceState is non-null, so
        // the text the user had typed is not replaced by the track's login. A track without a
        // login leaves the field empty.
        if (savedInstanceState == null && track.login != null) {
            editLogin.setText(track.login);
        }
        // buttonNext is used without a null check, so it must already be bound when setupView
        // runs.
        buttonNext.setOnClickListener(new ScreensActionClickListener(3, this));
    }

    @Override
    public boolean isFieldErrorSupported(String errorCode) {
        // A plain prefix match: "password.weak" and "login.occupied" return true, while
        // "phone.invalid" returns false.
        return errorCode.startsWith("login") || errorCode.startsWith("password");
    }
}

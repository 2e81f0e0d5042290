/*
 * Base for a name step. It inflates the layout with the first and last name fields and attaches
 * one watcher to both fields. On every edit, the watcher re-checks both fields and switches Next
 * on or off. submit hands the trimmed names to the subclass's authorize, so subclasses only decide
 * what happens with names that are already valid.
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
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.authsdk.ScreensActionClickListener;
import com.yandex.passport.internal.ui.util.TextWatcherWrapper;

/**
 * A step that asks for the user's first and last name; Next is enabled once both are filled.
 */
public abstract class BaseNameFragment<V extends BaseViewModel, T extends BaseTrack> extends BaseDomikFragment<V, T> {
    public static final int MARKER = 0;

    public EditText editFirstName;
    public EditText editLastName;

    public abstract void authorize(String firstName, String lastName);

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_name, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editFirstName = view.findViewById(R.id.edit_first_name);
        editLastName = view.findViewById(R.id.edit_last_name);
        // A single watcher serves both fields, so an edit to either one re-runs the check across
        // both.
        TextWatcherWrapper watcher = new TextWatcherWrapper(editable -> validateFields());
        editFirstName.addTextChangedListener(watcher);
        editLastName.addTextChangedListener(watcher);
        // buttonNext is treated as possibly null here and in validateFields. Without a button, the
        // fields are still checked but nothing is enabled.
        if (buttonNext != null) {
            buttonNext.setOnClickListener(new ScreensActionClickListener(5, this));
        }
    }

    public final EditText getFirstNameInput() {
        return editFirstName;
    }

    public final EditText getLastNameInput() {
        return editLastName;
    }

    /**
     * Whitespace-only input counts as empty: "  " trims to length 0, so Next is disabled and false
     * is returned. Both fields must pass; one filled field is not enough.
     */
    public final boolean validateFields() {
        boolean valid = editFirstName.getText().toString().trim().length() > 0 && editLastName.getText().toString().trim().length() > 0;
        if (buttonNext != null) {
            buttonNext.setEnabled(valid);
        }
        return valid;
    }

    /**
     * Checks again at submit time instead of trusting the button state. It then passes the same
     * trimmed values the check used; an invalid form does nothing.
     */
    public final void submit() {
        if (validateFields()) {
            authorize(editFirstName.getText().toString().trim(), editLastName.getText().toString().trim());
        }
    }
}

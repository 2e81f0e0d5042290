package com.yandex.passport.internal.ui.base;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.ui.AuthError;

import checks.NullChecks;

// Shared observer; kind selects which owner type and value type it handles.
public final class DispatchingObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 expects a BaseViewModel owner with AuthError values. The
     * payment screens' kinds stand in PaymentDispatchingObserver.
     */
    public final int kind;
    public final Object owner;

    public DispatchingObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // The casts in each branch throw ClassCastException when kind does not match the owner and
        // value types given at construction.
        switch (kind) {
            case 0: {
                BaseViewModel viewModel = (BaseViewModel) owner;
                AuthError error = (AuthError) value;
                NullChecks.parameterNotNull("this$0", viewModel);
                // Runs on the observer's thread and uses setValue, so errors from an interaction
                // reach errorEvent synchronously rather than being posted.
                viewModel.errorEvent.setValue(error);
                return;
            }
        }
    }
}

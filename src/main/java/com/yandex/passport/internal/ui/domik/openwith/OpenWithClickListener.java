/*
 * Turns a view click into the action chosen by mode: it either forwards the row's current item to
 * the adapter's callback or runs the password screen's tertiary step. Nothing is read at
 * construction; the item and the step are looked up when the click happens.
 */
package com.yandex.passport.internal.ui.domik.openwith;

import android.view.View;

import com.yandex.passport.internal.ui.domik.ZentavioFlowConfig;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;

import kotlin.jvm.functions.Function1;

import internal.Intrinsics;

/**
 * Mode fixes the types of owner and holder. Mode 0 expects an OpenWithAdapter and its ViewHolder
 * (item click). Mode 1 expects a PasswordFragment and a ZentavioFlowConfig (tertiary action); the
 * suggestion rows' branch is in suggestions/SuggestionClickListener. Wrong types fail with
 * ClassCastException on click.
 */
public final class OpenWithClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object holder;

    public OpenWithClickListener(int mode, Object owner, Object holder) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object holder = this.holder;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                OpenWithAdapter openWithAdapter = (OpenWithAdapter) owner;
                OpenWithAdapter.ViewHolder viewHolder = (OpenWithAdapter.ViewHolder) holder;
                Intrinsics.checkNotNullParameter("this$0", openWithAdapter);
                Intrinsics.checkNotNullParameter("this$1", viewHolder);
                Function1 onItemClick = openWithAdapter.onItemClick;
                OpenWithItem openWithItem = viewHolder.currentItem;
                // currentItem is null only if the row is clicked before onBindViewHolder has first
                // bound it; that case throws an uninitialized-property exception instead of
                // passing null.
                if (openWithItem != null) {
                    onItemClick.invoke(openWithItem);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("currentItem");
                    throw null;
                }
            case 1:
                PasswordFragment passwordFragment = (PasswordFragment) owner;
                ZentavioFlowConfig zentavioFlowConfig = (ZentavioFlowConfig) holder;
                String passwordFragmentTag = PasswordFragment.TAG;
                Intrinsics.checkNotNullParameter("this$0", passwordFragment);
                Intrinsics.checkNotNullParameter("$passwordScreenModel", zentavioFlowConfig);
                // createStep returns a function for the tertiary action's step, which runs
                // immediately.
                passwordFragment.createStep(zentavioFlowConfig.tertiaryAction.step).invoke();
                return;
            default:
                // Any mode other than 0 or 1 fails here, on the click, not when the listener is
                // built.
                throw new IllegalStateException("No click of mode " + mode);
        }
    }
}

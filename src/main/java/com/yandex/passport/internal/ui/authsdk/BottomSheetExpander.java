/*
 * Expands the auth SDK bottom sheet as soon as its dialog is shown. It takes the fragment's
 * current dialog as a BottomSheetDialog, finds the sheet container by R.id.design_bottom_sheet and
 * switches that container's BottomSheetBehavior to the expanded state. When the fragment has no
 * dialog, nothing happens.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yandex.passport.R;

public final class BottomSheetExpander
implements DialogInterface.OnShowListener {
    public final AuthSdkFragment fragment;

    public BottomSheetExpander(AuthSdkFragment authSdkFragment) {
        this.fragment = authSdkFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The cast assumes the fragment shows a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        BottomSheetDialog dialog = (BottomSheetDialog) this.fragment.getDialog();
        BottomSheetBehavior<FrameLayout> behavior;
        if (dialog == null) {
            behavior = null;
        } else {
            FrameLayout layout = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
            behavior = BottomSheetBehavior.from(layout);
        }
        if (behavior != null) {
            // open the sheet fully expanded
            behavior.setState(3);
        }
    }
}

/*
 * onClick switches on kind. Kind 0 is the decline button of AcceptDialogFragment: it raises
 * dismissTrigger on the activity's AcceptDialogViewModel and closes the dialog. Kind 6 moves focus
 * to a ChildCreator's inputView. Any other kind throws IllegalStateException naming it.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.yandex.passport.internal.ui.social.gimap.ChildCreator;
import ii.Intrinsics;

// The other screens' kinds of the shared acceptdialog DispatchingClickListener (0 and 6; 7 is in
// AccessActionClickListener, 8 in push/PaymentExitClickListener).
public final class ScreensDispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreensDispatchingClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AcceptDialogFragment acceptDialogFragment = (AcceptDialogFragment) this.target;
                String str = AcceptDialogFragment.TAG;
                Intrinsics.f("this$0", acceptDialogFragment);
                FragmentActivity fragmentActivity = acceptDialogFragment.d0();
                // The view model is taken from the activity, not the fragment, so the dismiss
                // signal reaches observers scoped to that activity and outlives this dialog.
                new ViewModelProvider(fragmentActivity).get(AcceptDialogViewModel.class).dismissTrigger.setValue(Boolean.TRUE);
                // The trigger is set before t0 runs, so observers get the signal even as the
                // fragment goes away.
                acceptDialogFragment.t0();
                return;
            case 6:
                ((ChildCreator) this.target).inputView.requestFocus();
                return;
            default:
                throw new IllegalStateException("No click for kind " + this.kind);
        }
    }
}

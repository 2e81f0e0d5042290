/*
 * onClick handles only kind 7. It casts target to SuspiciousAccessFragment and posts
 * androidx.emoji2.text.l_2, built from 1 and that fragment, to a new Handler. Any other kind
 * throws IllegalStateException with the kind in its message.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import android.view.View;

import android.os.Handler;
import com.yandex.passport.internal.ui.suspicious.SuspiciousAccessFragment;

// Kind 7 of the shared acceptdialog DispatchingClickListener, moved out.
public final class AccessActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AccessActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 7:
                // A target of another type throws ClassCastException before anything is posted.
                SuspiciousAccessFragment suspiciousAccessFragment = (SuspiciousAccessFragment) this.target;
                int i6 = SuspiciousAccessFragment.DEFAULT_STATE;
                suspiciousAccessFragment.getClass();
                // The work is posted to the handler, so it runs after this click returns and not
                // inside the dispatch.
                new Handler().post(new androidx.emoji2.text.l_2(1, suspiciousAccessFragment));
                return;
            default:
                throw new IllegalStateException("No click for kind " + this.kind);
        }
    }
}

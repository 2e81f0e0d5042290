package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import android.os.Handler;
import android.view.View;

import callbacks.ActionCallback;

import com.yandex.passport.internal.ui.social.gimap.ChildCreator;
import com.yandex.passport.internal.ui.suspicious.SuspiciousAccessFragment;

import ii.Intrinsics;

import widgets.ActionWidget;

/**
 * The other screens' kinds 6 to 8 of the merged DispatchingClickListener, moved out: kind 6 takes
 * the gimap ChildCreator, 7 a SuspiciousAccessFragment, 8 an ActionWidget.
 */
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
            case 6:
                ((ChildCreator) this.target).inputView.requestFocus();
                return;
            case 7:
                SuspiciousAccessFragment suspiciousAccessFragment = (SuspiciousAccessFragment) this.target;
                int i6 = SuspiciousAccessFragment.DEFAULT_STATE;
                suspiciousAccessFragment.getClass();
                // The work is posted to the handler, so it runs after this click returns and not
                // inside the dispatch.
                new Handler().post(new androidx.emoji2.text.l_2(1, suspiciousAccessFragment));
                return;
            case 8:
                ActionWidget actionWidget = (ActionWidget) this.target;
                int i7 = ActionWidget.DEFAULT_STATE;
                Intrinsics.f("this$0", actionWidget);
                ActionCallback callback = actionWidget.getCallback();
                // A missing callback makes the click a silent no-op.
                if (callback != null) {
                    callback.onAction();
                    return;
                }
                return;
            default:
                throw new IllegalStateException("No click of kind " + this.kind);
        }
    }
}

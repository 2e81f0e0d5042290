package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import callbacks.ActionCallback;

import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.internal.ui.authsdk.AuthSdkFragment;
import com.yandex.passport.internal.ui.authsdk.AuthSdkPresenter;
import com.yandex.passport.internal.ui.base.BottomSheetActivity;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaViewModel;
import com.yandex.passport.internal.ui.domik.lite.AuthMessageSentFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.domik.social.sms.SocialRegistrationSmsFragment;
import com.yandex.passport.internal.ui.social.gimap.ChildCreator;
import com.yandex.passport.internal.ui.suspicious.SuspiciousAccessFragment;

import kotlin.jvm.functions.Function0;
import ii.Intrinsics;

import widgets.ActionWidget;

/**
 * One listener class serves several screens; kind selects the branch and target holds the object
 * that branch casts to, so the two must be paired to match or the cast throws ClassCastException.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchingClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /** The magic-link screen's "open mail app" button. */
    public DispatchingClickListener(AuthMessageSentFragment fragment) {
        this(4, fragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 8 have their own branches; any other value treats target as a Function0 and
        // invokes it.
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
            case 1:
                BaseFragment viewUtils = (AuthSdkFragment) this.target;
                int i = AuthSdkFragment.MARKER;
                Intrinsics.f("this$0", viewUtils);
                ((AuthSdkPresenter) viewUtils.viewModel).onRetryClick();
                return;
            case 2:
                AuthSdkFragment authSdkFragment = (AuthSdkFragment) this.target;
                int i2 = AuthSdkFragment.MARKER;
                Intrinsics.f("this$0", authSdkFragment);
                AuthSdkPresenter authSdkPresenter = authSdkFragment.viewModel;
                // A null viewModel fails here with an error naming the field, not as a bare
                // NullPointerException.
                if (authSdkPresenter != null) {
                    authSdkPresenter.onAcceptClick();
                    return;
                } else {
                    Intrinsics.m("viewModel");
                    throw null;
                }
            case 3:
                CaptchaFragment captchaFragment = (CaptchaFragment) this.target;
                int i3 = CaptchaFragment.DEFAULT_STATE;
                ((CaptchaViewModel) captchaFragment.viewModel).requestCaptcha((AuthTrack) captchaFragment.currentTrack, null, true);
                return;
            case 4:
                AuthMessageSentFragment authMessageSentFragment = (AuthMessageSentFragment) this.target;
                String str2 = AuthMessageSentFragment.TAG;
                Intrinsics.f("this$0", authMessageSentFragment);
                int i4 = BottomSheetActivity.DEFAULT_STATE;
                Context context = authMessageSentFragment.f0();
                BottomSheetActivity.DialogType dialogType = BottomSheetActivity.DialogType.OPEN_WITH;
                ThemeMode theme = ((ZentavioTrack) authMessageSentFragment.currentTrack).properties.theme;
                // The bundle stays empty, so putExtras adds nothing; only the dialog type and
                // theme extras reach BottomSheetActivity.
                Bundle bundle = new Bundle();
                Intrinsics.f("theme", theme);
                Intent intent = new Intent(context, BottomSheetActivity.class);
                intent.putExtra("extra_dialog_type", dialogType);
                intent.putExtras(bundle);
                // The theme comes from the current track's properties, so the sheet matches the
                // flow that opened it.
                intent.putExtra("extra_theme", theme);
                authMessageSentFragment.m0(intent);
                return;
            case 5:
                BaseDomikFragment baseZentavioFragment = (SocialRegistrationSmsFragment) this.target;
                int i5 = SocialRegistrationSmsFragment.DEFAULT_STATE;
                baseZentavioFragment.getZentavioComponent().getZentavioRouter().startSocialRegistration((SocialRegistrationTrack) baseZentavioFragment.currentTrack);
                return;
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
                Function0 action = (Function0) this.target;
                Intrinsics.f("$action", action);
                action.invoke();
                return;
        }
    }
}

/*
 * Handles clicks for three wizard screens with one listener class. The int kind picks the action
 * at click time, and target holds the screen it acts on, cast to the type that kind expects. The
 * kind and the target's type must agree, or the cast in onClick throws. A kind other than 3, 4 or
 * 5 throws IllegalStateException when clicked.
 */
package com.yandex.passport.internal.ui.domik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.internal.ui.base.BottomSheetActivity;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaViewModel;
import com.yandex.passport.internal.ui.domik.lite.AuthMessageSentFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.domik.social.sms.SocialRegSmsFragment;

import ii.Intrinsics;

/**
 * The wizard's kinds of the merged authbytrack/acceptdialog/DispatchingClickListener, moved out:
 * captcha reload (3), the magic-link screen's "open mail app" (4), the social registration SMS
 * step's way back (5); target must be that step.
 */
public final class ZentavioStepClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ZentavioStepClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /** The magic-link screen's "open mail app" button. */
    public ZentavioStepClickListener(AuthMessageSentFragment fragment) {
        // Fixes the kind to 4, so the fragment always gets the mail-app branch.
        this(4, fragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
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
                // Opens BottomSheetActivity as an OPEN_WITH dialog, started from the fragment's
                // context.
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
                // m0 is the fragment's startActivity, so the sheet opens as a new activity over
                // the wizard.
                authMessageSentFragment.m0(intent);
                return;
            case 5:
                BaseDomikFragment baseZentavioFragment = (SocialRegSmsFragment) this.target;
                int i5 = SocialRegSmsFragment.DEFAULT_FLAG;
                // Going back restarts social registration: the router shows the registration start
                // step again with this step's current track, on the back stack.
                baseZentavioFragment.getZentavioComponent().getZentavioRouter().startSocialRegistration((SocialRegistrationTrack) baseZentavioFragment.currentTrack);
                return;
            default:
                // Reached for any kind this class has no action for, such as a listener built with
                // the (int, Object) constructor and another number.
                throw new IllegalStateException("No click of kind " + this.kind);
        }
    }
}

/*
 * Observer that shows or hides the password screen's optional controls based on a Boolean. True
 * hides the two logos, the second-next button, the neo-phonish restore button and the social
 * button. False shows each of them only when the fragment's ZentavioFlowConfig defines the
 * matching action. It reads the widgets through the fragment's current viewHolder on every call,
 * so it should only receive values while that holder exists.
 */
package com.yandex.passport.internal.ui.zentavio.password;

import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import android.view.View;

import androidx.lifecycle.v_2;

import com.yandex.passport.internal.ui.domik.ZentavioFlowConfig;

import ii.Intrinsics;

public final class PasswordVisibilityObserver implements v_2 {
    public final PasswordFragment fragment;
    public final ZentavioFlowConfig passwordScreenModel;

    public PasswordVisibilityObserver(PasswordFragment passwordFragment, ZentavioFlowConfig zentavioFlowConfig) {
        this.fragment = passwordFragment;
        this.passwordScreenModel = zentavioFlowConfig;
    }

    @Override
    public final void a(Object obj) {
        PasswordViewHolder passwordViewHolder2;
        Intrinsics.f("this$0", this.fragment);
        Intrinsics.f("$passwordScreenModel", this.passwordScreenModel);
        if (((Boolean) obj).booleanValue()) {
            // 8 is View.GONE, so the hidden controls take no layout space. The 0 used below is
            // View.VISIBLE.
            int i = 8;
            // The logo views are optional in some layouts
            View spaceLogo = this.fragment.viewHolder.spaceLogo;
            if (spaceLogo != null) {
                spaceLogo.setVisibility(8);
            }
            View passportAuthYandexLogo = this.fragment.viewHolder.passportAuthYandexLogo;
            if (passportAuthYandexLogo != null) {
                passportAuthYandexLogo.setVisibility(8);
            }
            this.fragment.viewHolder.buttonSecondNext.setVisibility(8);
            this.fragment.viewHolder.buttonNeophonishRestore.setVisibility(8);
            passwordViewHolder2 = this.fragment.viewHolder;
            Intrinsics.c(passwordViewHolder2);
            passwordViewHolder2.buttonSocial.setVisibility(i);
        } else {
            // secondaryAction controls buttonSecondNext, linkAction controls
            // buttonNeophonishRestore, and tertiaryAction controls buttonSocial.
            boolean z = this.passwordScreenModel.secondaryAction != null;
            boolean z2 = this.passwordScreenModel.linkAction != null;
            boolean z3 = this.passwordScreenModel.tertiaryAction != null;
            // The logos show when any of the three actions exists. Example: secondaryAction set,
            // linkAction and tertiaryAction null gives z true, z2 false, z3 false and z4 true. The
            // logos and second-next button are then visible, while the restore and social buttons
            // are gone.
            boolean z4 = !((this.passwordScreenModel.secondaryAction == null && this.passwordScreenModel.tertiaryAction == null) && this.passwordScreenModel.linkAction == null);
            View spaceLogo = this.fragment.viewHolder.spaceLogo;
            if (spaceLogo != null) {
                spaceLogo.setVisibility(z4 ? 0 : 8);
            }
            View passportAuthYandexLogo = this.fragment.viewHolder.passportAuthYandexLogo;
            if (passportAuthYandexLogo != null) {
                passportAuthYandexLogo.setVisibility(z4 ? 0 : 8);
            }
            this.fragment.viewHolder.buttonSecondNext.setVisibility(z ? 0 : 8);
            this.fragment.viewHolder.buttonNeophonishRestore.setVisibility(z2 ? 0 : 8);
            passwordViewHolder2 = this.fragment.viewHolder;
            Intrinsics.c(passwordViewHolder2);
            int socialVisibility = z3 ? 0 : 8;
            passwordViewHolder2.buttonSocial.setVisibility(socialVisibility);
        }
    }
}

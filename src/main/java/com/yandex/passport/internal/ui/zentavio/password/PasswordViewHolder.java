/*
 * Resolves the password screen's widgets once from an inflated view and keeps them in final
 * fields. The fragment and its helpers can then reach them through one object instead of searching
 * the view tree again. Because the fields are final, a holder is tied to one view tree, and a
 * recreated view needs a new holder. The submit action reads the password field and checkbox from
 * here, and the visibility observer toggles the logos and buttons.
 */
package com.yandex.passport.internal.ui.zentavio.password;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.yandex.passport.R;
import com.yandex.passport.internal.ui.util.ScreenshotDisabler;
import com.yandex.passport.internal.widget.BigSocialButton;

import ii.Intrinsics;

public final class PasswordViewHolder {
    public final Button buttonForgotPassword;
    public final Button buttonNeophonishRestore;
    public final Button buttonNext;
    public final Button buttonSecondNext;
    public final BigSocialButton buttonSocial;
    /**
     * Its checked state is read on submit and copied into the track as the native-to-browser flag.
     */
    public final CheckBox checkboxNativeToBrowser;
    /**
     * Its text is read as the password when the user submits.
     */
    public final EditText editPassword;
    public final TextInputLayout editPasswordLayout;
    public final ImageView imageAvatar;
    public final FrameLayout layoutAvatar;
    /**
     * May be null when the layout lacks this view, so every use must check for null first, as
     * PasswordVisibilityObserver does. The same applies to passportAuthYandexLogo.
     */
    public final View spaceLogo;
    public final View passportAuthYandexLogo;
    public final TextView textMessage;
    public final TextView textPrimaryDisplayName;
    public final TextView textSecondaryDisplayName;
    /**
     * Created around editPassword, so it is tied to the password field of this view tree.
     */
    public final ScreenshotDisabler screenshotDisabler;

    /**
     * view must be the inflated password-screen root. Every id except the two logo ids is expected
     * to exist, and each found view must have the declared widget type, or the cast throws
     * ClassCastException; for example, a plain View under button_social fails the BigSocialButton
     * cast.
     */
    public PasswordViewHolder(View view) {
        Intrinsics.f("view", view);
        View viewFindViewById = view.findViewById(R.id.button_next);
        Intrinsics.c(viewFindViewById);
        this.buttonNext = (Button) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.edit_password);
        Intrinsics.c(viewFindViewById2);
        this.editPassword = (EditText) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.text_primary_display_name);
        Intrinsics.c(viewFindViewById3);
        this.textPrimaryDisplayName = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.text_secondary_display_name);
        Intrinsics.c(viewFindViewById4);
        this.textSecondaryDisplayName = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.image_avatar);
        Intrinsics.c(viewFindViewById5);
        this.imageAvatar = (ImageView) viewFindViewById5;
        // May be absent from the layout
        this.spaceLogo = view.findViewById(R.id.space_logo);
        // Assigned without the checks used for required views, because this view is optional like
        // spaceLogo.
        this.passportAuthYandexLogo = view.findViewById(R.id.passport_auth_yandex_logo);
        View viewFindViewById8 = view.findViewById(R.id.button_second_next);
        Intrinsics.c(viewFindViewById8);
        this.buttonSecondNext = (Button) viewFindViewById8;
        View viewFindViewById9 = view.findViewById(R.id.button_neophonish_restore);
        Intrinsics.c(viewFindViewById9);
        this.buttonNeophonishRestore = (Button) viewFindViewById9;
        View viewFindViewById10 = view.findViewById(R.id.button_forgot_password);
        Intrinsics.c(viewFindViewById10);
        this.buttonForgotPassword = (Button) viewFindViewById10;
        View viewFindViewById11 = view.findViewById(R.id.text_message);
        Intrinsics.c(viewFindViewById11);
        this.textMessage = (TextView) viewFindViewById11;
        View viewFindViewById12 = view.findViewById(R.id.edit_password_layout);
        Intrinsics.c(viewFindViewById12);
        this.editPasswordLayout = (TextInputLayout) viewFindViewById12;
        View viewFindViewById13 = view.findViewById(R.id.layout_avatar);
        Intrinsics.c(viewFindViewById13);
        this.layoutAvatar = (FrameLayout) viewFindViewById13;
        View viewFindViewById14 = view.findViewById(R.id.button_social);
        Intrinsics.c(viewFindViewById14);
        this.buttonSocial = (BigSocialButton) viewFindViewById14;
        View viewFindViewById15 = view.findViewById(R.id.checkbox_native_to_browser);
        Intrinsics.c(viewFindViewById15);
        this.checkboxNativeToBrowser = (CheckBox) viewFindViewById15;
        // Built last because it needs editPassword to be assigned already. Moving it above that
        // assignment would pass it null.
        this.screenshotDisabler = new ScreenshotDisabler(this.editPassword);
    }
}

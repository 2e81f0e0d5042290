/*
 * Binds the identifier layout's views to fields and wires the social provider buttons to a single
 * callback. The field initializers for the login input, social container and social message run
 * right after the LayoutUi constructor returns. The constructor body then fills the remaining
 * fields by resource id and builds SocialButtons last. setOnClickListener pairs each of six
 * provider buttons with a click object by array position, and each tap makes that object hand a
 * fixed SocialConfiguration to the caller's callback.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.yandex.passport.R;

public final class SocialButtonsHolder
        extends viewdsl.LayoutUi<FrameLayout> {
    /**
     * Built once when the class loads, from SOCIAL_MAILRU with a null second argument;
     * sixthButtonConfiguration below is built the same way from SOCIAL_TWITTER.
     */
    public static final com.yandex.passport.internal.SocialConfiguration fifthButtonConfiguration =
            com.yandex.passport.internal.SocialConfiguration.SocialConfigurationFactory.create(com.yandex.passport.api.LoginProviderType.SOCIAL_MAILRU, null);
    public static final com.yandex.passport.internal.SocialConfiguration sixthButtonConfiguration =
            com.yandex.passport.internal.SocialConfiguration.SocialConfigurationFactory.create(com.yandex.passport.api.LoginProviderType.SOCIAL_TWITTER, null);

    /**
     * Instance initializers like this one run after super(activity, i) returns and before the
     * first statement of the constructor body.
     */
    public final EditText loginInput = (EditText) this.b.g(R.id.edit_login);
    public final ViewGroup socialButtonsContainer = (ViewGroup) this.b.g(R.id.scroll_social_buttons);
    public final TextView socialMessage = (TextView) this.b.g(R.id.text_social_message);
    public final View scrollView;
    public final View progressBar;
    public final Button registrationButton;
    public final ImageView yandexLogo;
    public final Button nextButton;
    public final TextView messageText;
    public final TextInputLayout loginLayout;
    public final SocialButtons socialButtons;

    public SocialButtonsHolder(androidx.fragment.app.FragmentActivity activity, int i) {
        super(activity, i);

        this.scrollView = this.b.g(R.id.scroll_view);

        this.progressBar = this.b.g(R.id.progress_common);

        this.registrationButton = (Button) this.b.g(R.id.action_registration);

        this.yandexLogo = (ImageView) this.b.g(R.id.passport_auth_yandex_logo);

        this.nextButton = (Button) this.b.g(R.id.button_next);

        TextView textView = (TextView) this.b.g(R.id.text_error);

        this.messageText = (TextView) this.b.g(R.id.text_message);

        this.b.g(R.id.progress);

        ScrollView scrollView = (ScrollView) this.b.g(R.id.scroll_view);

        this.loginLayout = (TextInputLayout) this.b.g(R.id.layout_login);

        // SocialButtons reads its views from the enclosing holder when it is built, so every
        // button field is set once this constructor ends.
        this.socialButtons = new SocialButtons();
    }

    /** Each provider's button hands its configuration to the callback when tapped. */
    public final void setOnClickListener(kotlin.jvm.functions.Function1<? super com.yandex.passport.internal.SocialConfiguration, kotlin.Unit> callback) {
        // The two arrays are matched by index: the first click object goes to vkButton, the second
        // to facebookButton, and so on up to the sixth on twitterButton. Reordering one array
        // without the other attaches the wrong provider, and a shorter clicks array would throw
        // ArrayIndexOutOfBoundsException.
        kotlin.jvm.functions.Function1[] clicks = {new SocialFirstClickContinuation(callback, null), new SocialSecondClickContinuation(callback, null),
                new SocialThirdClickContinuation(callback, null), new SocialFourthClickContinuation(callback, null),
                new SocialButtonsClickInvoke5(callback, null), new SocialButtonsClickInvoke6(callback, null)};
        View[] buttons = {socialButtons.vkButton, socialButtons.facebookButton, socialButtons.googleButton, socialButtons.okButton,
                socialButtons.mailRuButton, socialButtons.twitterButton};
        for (int i = 0; i < buttons.length; i++) {
            kotlin.jvm.functions.Function1 click = clicks[i];
            // Each tap calls invoke with null. For SocialFirstClickContinuation through
            // SocialFourthClickContinuation, invoke builds a new instance around that null and at
            // once passes its fixed configuration to the callback, so every tap creates a fresh
            // object.
            buttons[i].setOnClickListener(view -> click.invoke(null));
        }
    }

    /**
     * Groups the provider buttons together with the more and phone buttons; only the six provider
     * buttons receive listeners in setOnClickListener.
     */
    public final class SocialButtons {

        public final ViewGroup socialButtonsLayout =
                (ViewGroup) SocialButtonsHolder.this.b.g(R.id.layout_social_buttons);
        public final View vkButton;
        public final View facebookButton;
        public final View googleButton;
        public final View okButton;
        public final View mailRuButton;
        public final View twitterButton;
        public final View moreButton;
        public final View phoneButton;
        public final View scrollSocialButtons;

        public SocialButtons() {

            this.vkButton = SocialButtonsHolder.this.b.g(R.id.button_social_auth_vk);

            this.facebookButton = SocialButtonsHolder.this.b.g(R.id.button_social_auth_fb);

            this.googleButton = SocialButtonsHolder.this.b.g(R.id.button_social_auth_gg);

            this.okButton = SocialButtonsHolder.this.b.g(R.id.button_social_auth_ok);

            this.mailRuButton = SocialButtonsHolder.this.b.g(R.id.button_social_auth_mr);

            this.twitterButton = SocialButtonsHolder.this.b.g(R.id.button_social_auth_tw);

            this.moreButton = SocialButtonsHolder.this.b.g(R.id.button_social_auth_more);

            this.phoneButton = SocialButtonsHolder.this.b.g(R.id.button_social_auth_phone);

            // Uses the same id as the holder's socialButtonsContainer.
            this.scrollSocialButtons = SocialButtonsHolder.this.b.g(R.id.scroll_social_buttons);
        }
    }
}

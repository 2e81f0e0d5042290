/*
 * Shows a captcha picture during sign-in and collects the typed answer. When the fragment is
 * created, it reads the captcha URL from its arguments and asks the view model to load that URL.
 * When its view is created, it wires the next and reload buttons, hides errors while the user
 * types, and observes the view model's errors and state. A "captcha.required" error clears the
 * field, reloads the picture from the view model's current URL and shows the error; any other
 * error goes to the base class.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.domik.ZentavioNextClickListener;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.domik.ZentavioStepClickListener;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.ViewUtils;
import com.yandex.passport.internal.ui.domik.ZentavioStateObserver;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.util.TextWatcherWrapper;

/**
 * Captcha step of the zentavio flow; the captcha URL must arrive in the fragment arguments under
 * "captcha_url".
 */
public class CaptchaFragment extends BaseDomikFragment {
    public static final int DEFAULT_STATE = 0;
    public ImageView captchaImage;
    public EditText captchaEditText;

    @Override
    public final int getErrorCode() {
        return 11;
    }

    @Override
    public final BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return getComponent().newCaptchaViewModel();
    }

    @Override
    public final void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);
        // The getClass() call doubles as a null check: if the fragment has no arguments, a
        // NullPointerException is thrown here, before any use.
        BaseBundle baseBundle = this.f;
        baseBundle.getClass();
        CaptchaViewModel captchaViewModel = (CaptchaViewModel) this.viewModel;
        // The URL is read only from the arguments; a saved instance state is not consulted, so
        // every creation starts a new load.
        String captchaUrl = baseBundle.getString("captcha_url");
        // A missing "captcha_url" key fails here with a NullPointerException instead of passing
        // null into loadCaptcha.
        captchaUrl.getClass();
        captchaViewModel.loadCaptcha(captchaUrl);
        // The reporter is fetched after the load has started, so it is not yet set while
        // loadCaptcha runs.
        this.statefulReporter = PassportDi.getPassportProcessGlobalComponent().getStatefulReporter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout resource comes from the design provider rather than a fixed id; attachToRoot
        // is false because the fragment manager adds the view itself.
        return inflater.inflate(getComponent().getZentavioDesignProvider().captchaLayoutId, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.captchaEditText = (EditText) view.findViewById(R.id.edit_captcha);
        this.captchaImage = (ImageView) view.findViewById(R.id.image_captcha);
        Button button = (Button) view.findViewById(R.id.button_next);
        this.nextButton = button;
        button.setOnClickListener(new ZentavioNextClickListener(3, this));
        view.findViewById(R.id.button_captcha_reload).setOnClickListener(new ZentavioStepClickListener(3, this));
        // Any edit to the answer hides the errors on screen, so a stale error never stays next to
        // new input.
        this.captchaEditText.addTextChangedListener(new TextWatcherWrapper(editable -> hideErrors()));
        // 4 is View.INVISIBLE: the image keeps its place in the layout but is not drawn.
        this.captchaImage.setVisibility(4);
        // The error colour is applied to the field as its tint here.
        ViewUtils.setErrorTint(this.captchaEditText, this.errorColor);
        ((CaptchaViewModel) this.viewModel).errors.observe(v(), new ZentavioStateObserver(1, this));
        ((CaptchaViewModel) this.viewModel).state.observe(v(), new CaptchaUrlObserver(this));
    }

    @Override
    public final boolean isCaptchaError(String str) {
        // Only these two codes count as captcha errors; any other code, including null, gives
        // false because equals is called on the literal.
        return "captcha.required".equals(str) || "local.captcha_empty".equals(str);
    }

    @Override
    public final void handleError(AuthError authError) {
        if ("captcha.required".equals(authError.errorCode)) {
            // The old answer belongs to the picture being replaced, so it is cleared before the
            // new one loads.
            this.captchaEditText.setText("");
            CaptchaViewModel captchaViewModel = (CaptchaViewModel) this.viewModel;
            // This uses the URL the view model now holds, not the one from the arguments, so it
            // follows any URL change the view model has stored.
            showErrorMessage(captchaViewModel.captchaUrl, authError.errorCode);
            return;
        }
        // Every other error code gets the base class's handling without reloading the picture.
        super.handleError(authError);
    }

    /**
     * A fresh captcha was demanded: its picture loads again from the URL and the error shows
     * against the field.
     */
    public final void showErrorMessage(String captchaUrl, String errorCode) {
        ((CaptchaViewModel) this.viewModel).loadCaptcha(captchaUrl);
        // The error is shown right after the reload is requested, so it appears while the new
        // picture is still loading.
        showError(new AuthError(errorCode));
    }
}

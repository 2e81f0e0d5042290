/*
 * Observer that passes each new captcha url to the fragment's view model, which then loads the
 * picture again. Both the target and the value are cast on every change, so the target must be a
 * CaptchaFragment whose view model is a CaptchaViewModel, and the value must be a String or null.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import androidx.lifecycle.Observer;

/**
 * The captcha step's kind of the merged authsdk/ViewStateObserver, moved out: the emitted value is
 * the captcha image's URL for the target CaptchaFragment.
 */
public final class CaptchaUrlObserver implements Observer {
    public final Object target;

    public CaptchaUrlObserver(Object object) {
        this.target = object;
    }

    @Override
    public final void onChanged(Object object) {
        Object object2 = this.target;
                // setCaptchaUrl goes straight to loadCaptcha, so even a url equal to the current
                // one starts a fresh image load.
                CaptchaFragment captchaFragment = (CaptchaFragment) object2;
                String url = (String) object;
                // A null URL is ignored, keeping the current captcha.
                if (url != null) {
                    ((CaptchaViewModel) captchaFragment.viewModel).setCaptchaUrl(url);
                }
                return;
    }
}

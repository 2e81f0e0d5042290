/*
 * Callable that builds the captcha step lazily: when called, it creates the fragment for the track
 * and then adds the captcha url to its arguments.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;

import java.util.concurrent.Callable;

/**
 * Makes the captcha step for the track; the step loads the captcha picture from the url.
 */
public final class CaptchaFragmentFactory implements Callable<Fragment> {
    public final int kind;
    public final AuthTrack track;
    public final String captchaUrl;

    public CaptchaFragmentFactory(int kind, AuthTrack track, String captchaUrl) {
        this.kind = kind;
        this.track = track;
        this.captchaUrl = captchaUrl;
    }

    @Override
    public Fragment call() {
        Fragment fragment = BaseDomikFragment.newInstance(track, CaptchaFragment::new);
        // Added after newInstance so it goes into the arguments that call created;
        // requireArguments throws if there are none, and the step must read the same "captcha_url"
        // key.
        fragment.requireArguments().putString("captcha_url", captchaUrl);
        return fragment;
    }
}

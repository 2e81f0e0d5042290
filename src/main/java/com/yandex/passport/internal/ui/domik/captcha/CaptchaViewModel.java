package com.yandex.passport.internal.ui.domik.captcha;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.network.requester.ImageLoadingClient;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.legacy.async.AsyncTask;

/**
 * Captcha step: loads the captcha picture of the current url; a new url (a reload, or a new
 * captcha demanded by the backend) loads a new picture.
 */
public final class CaptchaViewModel extends DomikBaseViewModel {
    public final ZentavioLoginHelper zentavioLoginHelper;
    public final ImageLoadingClient imageLoadingClient;
    public final EventReporter2 eventReporter;
    public final ZentavioRouter zentavioRouter;
    public final AuthRouter authRouter;
    public final ZentavioStatefulReporter statefulReporter;
    /** The loaded captcha picture. */
    public final MutableLiveData<Bitmap> errors = new MutableLiveData<>();
    /** The captcha url that the backend demanded last. */
    public final MutableLiveData<String> state = new MutableLiveData<>();
    public String captchaUrl;

    public CaptchaViewModel(ZentavioLoginHelper zentavioLoginHelper, ImageLoadingClient imageLoadingClient, EventReporter2 eventReporter,
                            ZentavioRouter zentavioRouter, AuthRouter authRouter, ZentavioStatefulReporter statefulReporter) {
        this.zentavioLoginHelper = zentavioLoginHelper;
        this.imageLoadingClient = imageLoadingClient;
        this.eventReporter = eventReporter;
        this.zentavioRouter = zentavioRouter;
        this.authRouter = authRouter;
        this.statefulReporter = statefulReporter;
    }

    public final void loadCaptcha(String url) {
        captchaUrl = url;
        setLoading(true);
        addResultListener(new AsyncTask<Bitmap>(imageLoadingClient.load(url)).submit(bitmap -> {
            setLoading(false);
            errors.setValue(bitmap);
        }, throwable -> {
            setLoading(false);
            showError(throwable);
        }));
    }

    public final void setCaptchaUrl(String url) {
        loadCaptcha(url);
    }
}

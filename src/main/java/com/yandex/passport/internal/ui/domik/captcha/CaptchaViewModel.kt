/*
 * View model of the captcha step, with two flows. loadCaptcha fetches the picture on an AsyncTask
 * and publishes it in errors. submitCaptcha logs in on the IO dispatcher and then either hands the
 * result to the router or publishes the next captcha url in state. Both flows bracket their work
 * with setLoading and report other failures through showError.
 */
package com.yandex.passport.internal.ui.domik.captcha

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.helper.ZentavioLoginHelper
import com.yandex.passport.internal.network.exception.CaptchaRequiredException
import com.yandex.passport.internal.network.requester.ImageLoadingClient
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.ZentavioRouter
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.legacy.async.AsyncTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Captcha step: loads the picture of the captcha url and logs in with the password and the
 * answer. A wrong answer makes the backend demand a new captcha, whose url replaces the old one.
 */
internal class CaptchaViewModel(
    private val zentavioLoginHelper: ZentavioLoginHelper,
    private val imageLoadingClient: ImageLoadingClient,
    @JvmField val eventReporter: EventReporter2,
    @JvmField val zentavioRouter: ZentavioRouter,
    @JvmField val authRouter: AuthRouter,
    @JvmField val statefulReporter: ZentavioStatefulReporter
) : DomikBaseViewModel() {
    /** The loaded captcha picture. */
    @JvmField
    val errors = MutableLiveData<Bitmap>()

    /** The captcha url that the backend demanded last. */
    @JvmField
    val state = MutableLiveData<String>()

    /**
     * The url of the latest load request, set before that load succeeds or fails.
     */
    @JvmField
    var captchaUrl: String? = null

    fun loadCaptcha(url: String) {
        captchaUrl = url
        setLoading(true)
        // Both callbacks clear the loading flag, so a failed load does not leave it set; the task
        // handle is passed to addResultListener.
        addResultListener(AsyncTask(imageLoadingClient.load(url)).submit({ bitmap ->
            setLoading(false)
            errors.value = bitmap
        }, { throwable ->
            setLoading(false)
            showError(throwable)
        }))
    }

    fun setCaptchaUrl(url: String) = loadCaptcha(url)

    /**
     * Logs in with the track's password and the answer; without an answer the backend only sends
     * a new captcha.
     */
    fun submitCaptcha(track: AuthTrack, answer: String?, reload: Boolean) {
        setLoading(true)
        // setLoading(true) runs on the caller's thread before the coroutine starts, and the rest
        // runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            zentavioLoginHelper.authorizeByPassword(track, answer)
                .onSuccess { zentavioRouter.showResult(track, it) }
                .onFailure {
                    if (it is CaptchaRequiredException) {
                        // postValue rather than setting value, because this block runs on an IO
                        // thread.
                        state.postValue(it.captchaImageUrl)
                    } else {
                        showError(it)
                    }
                }
            // Reached after either outcome, so loading is cleared whether the login succeeded or
            // failed.
            setLoading(false)
        }
    }

    fun requestCaptcha(track: AuthTrack, answer: String?, reload: Boolean) = submitCaptcha(track, answer, reload)
}

/*
 * Turns a web case number and its inputs into a WebCase. create wraps the environment, the shared
 * ClientChooser and the bundle into one WebCaseParams, and the number picks the factory object
 * that builds the case from it.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import android.os.Bundle;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.client.ClientChooser;

/**
 * Builds the web case that a WebViewActivity intent names by its number.
 */
public final class WebCaseFactory {
    /**
     * The numbers are not consecutive, and create accepts only these five.
     */
    public static final int SOCIAL = 2;
    public static final int LOGIN = 5;
    public static final int SHOW = 6;
    public static final int SOCIAL_BIND = 9;
    public static final int FINISH_ON_RETURN = 11;

    public final ClientChooser clientChooser;

    public WebCaseFactory(ClientChooser clientChooser) {
        this.clientChooser = clientChooser;
    }

    public WebCase create(int webCaseType, Environment environment, Bundle data) {
        WebCaseParams params = new WebCaseParams(environment, clientChooser, data);
        // Each result is cast to WebCase, so every factory must build a subclass of it.
        switch (webCaseType) {
            case SOCIAL:
                return (WebCase) SocialWebCaseFactory.INSTANCE.invoke(params);
            case LOGIN:
                return (WebCase) LoginWebCaseFactory.INSTANCE.invoke(params);
            case SOCIAL_BIND:
                return (WebCase) AuthWebCaseFactory.INSTANCE.invoke(params);
            case SHOW:
                return (WebCase) ShowWebCaseFactory.INSTANCE.invoke(params);
            case FINISH_ON_RETURN:
                return (WebCase) FinishOnReturnWebCaseFactory.INSTANCE.invoke(params);
            default:
                // Any other number, such as 3, throws IllegalArgumentException.
                throw new IllegalArgumentException("Unknown web case " + webCaseType);
        }
    }
}

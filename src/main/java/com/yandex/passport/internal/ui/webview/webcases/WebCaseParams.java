/*
 * Carries the inputs of one web case from WebCaseFactory to its constructor. Cases read keys such
 * as "url", "key-login" and "social-provider" from data and pick a browser client by environment.
 */
package com.yandex.passport.internal.ui.webview.webcases;

import android.os.Bundle;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.client.ClientChooser;

/**
 * What a web case is built from: the environment, the backend clients and the caller's data.
 */
public final class WebCaseParams {
    public final Environment environment;
    public final ClientChooser clientChooser;
    public final Bundle data;

    public WebCaseParams(Environment environment, ClientChooser clientChooser, Bundle data) {
        this.environment = environment;
        this.clientChooser = clientChooser;
        this.data = data;
    }
}

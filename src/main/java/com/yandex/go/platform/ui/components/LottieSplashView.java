/*
 * Displays the splash as a plain view filled with the default background color. bind keeps the
 * theme in model, shows the view, and parses the theme's backgroundAssetUri as a JSON object only
 * as a check; the parsed object is discarded. onFinish starts as DefaultAction.INSTANCE, and
 * callers can reassign it.
 */
package com.yandex.go.platform.ui.components;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.splash2.DefaultAction;
import app.splash2.SplashErrorCallback;

import com.yandex.go.platform.lottie_splash.domain.LottieSplashThemePresentationModel;
import com.yango.eats.R;

import kotlin.jvm.functions.Function0;

import lottie.LottieListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The splash animation view. No animation renderer is in the build: it shows the splash as a solid
 * placeholder and only checks that the theme's animation is readable JSON; an unreadable one goes
 * to the failure listener, which ends the splash.
 */
public final class LottieSplashView extends View {
    public Function0 onFinish = DefaultAction.INSTANCE;
    public final LottieListener failureListener = new SplashErrorCallback(this);
    public LottieSplashThemePresentationModel model;

    public LottieSplashView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.default_background));
    }

    /**
     * The view is made visible before the check, so it is already showing when failureListener
     * gets the JSONException; model keeps even a theme that fails.
     */
    public final void bind(LottieSplashThemePresentationModel model) {
        this.model = model;
        setVisibility(View.VISIBLE);
        try {
            new JSONObject(model.getBackgroundAssetUri());
        } catch (JSONException e) {
            failureListener.onResult(e);
        }
    }
}

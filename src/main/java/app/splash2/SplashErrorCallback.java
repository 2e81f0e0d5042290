/*
 * Listener that ignores the value it receives and runs the splash view's onFinish action. The
 * splash is therefore finished whenever this listener fires.
 */
package app.splash2;

import com.yandex.go.platform.ui.components.LottieSplashView;

import kotlin.jvm.internal.Intrinsics;

import lottie.LottieListener;

public final class SplashErrorCallback implements LottieListener {
    public final LottieSplashView splashView;

    public SplashErrorCallback(LottieSplashView splashView) {
        this.splashView = splashView;
    }

    @Override
    public final void onResult(Object obj) {
        LottieSplashView view = this.splashView;
        // A listener built with a null view throws NullPointerException here instead of calling
        // onFinish.
        Intrinsics.checkNotNullParameter(view, "this$0");
        view.onFinish.invoke();
    }
}

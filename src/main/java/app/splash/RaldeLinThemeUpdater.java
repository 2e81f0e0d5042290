/*
 * Zero-argument function that applies the day or night theme from a RaldeLinConfig to a
 * RaldeLinView's animation view. It reads the night-mode bits from the view's Context and asks the
 * config for the matching theme model. It then binds that model, or hides the animation when the
 * config returns none.
 */
package app.splash;

import android.content.Context;

import com.yandex.go.platform.lottie_splash.domain.LottieSplashThemePresentationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import splashconfig.RaldeLinConfig;

public final class RaldeLinThemeUpdater extends Lambda implements Function0 {
    public final RaldeLinConfig raldeLinConfig;
    public final RaldeLinView view;

    public RaldeLinThemeUpdater(RaldeLinConfig config, RaldeLinView splashView) {
        super(0);
        this.raldeLinConfig = config;
        this.view = splashView;
    }

    @Override
    public final Object invoke() {
        RaldeLinView splashView = this.view;
        Context context = splashView.getContext();
        Intrinsics.e("context", context);
        // 48 and 32: night mode mask and night mode "yes" of Configuration.uiMode
        int i = context.getResources().getConfiguration().uiMode & 48;
        // Only a masked value of 32 yields dark mode, while 0 and 16 both give light; for example,
        // uiMode 0x21 masks to 32 and so selects the dark theme.
        boolean darkMode = i != 0 && i != 16 && i == 32;
        LottieSplashThemePresentationModel model = this.raldeLinConfig.getTheme(darkMode);
        if (model == null) {
            RaldeLinView.getAnimationView(splashView).setVisibility(8);
        } else {
            RaldeLinView.getAnimationView(splashView).bind(model);
        }
        return Unit.INSTANCE;
    }
}

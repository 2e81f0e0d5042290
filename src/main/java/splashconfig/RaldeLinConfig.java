/*
 * Asks the source on every call: isEnabled is checked first, and getThemeModel runs only when it
 * is true, with darkMode passed through.
 */
package splashconfig;

import com.yandex.go.platform.lottie_splash.domain.LottieSplashThemePresentationModel;

import splash.SplashSource;

/**
 * The splash theme the view shows for a night mode; none while the splash source is disabled.
 */
public final class RaldeLinConfig {
    public final SplashSource source;

    public RaldeLinConfig(SplashSource source) {
        this.source = source;
    }

    public final LottieSplashThemePresentationModel getTheme(boolean darkMode) {
        if (!source.isEnabled()) {
            // Null tells the caller there is no theme to show.
            return null;
        }
        return source.getThemeModel(darkMode);
    }
}

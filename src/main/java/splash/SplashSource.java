/*
 * Source of splash data: an enabled flag, a theme model chosen for dark or light mode, and a
 * loader keyed by location.
 */
package splash;

import com.yandex.go.platform.lottie_splash.domain.LottieSplashThemePresentationModel;
import com.yandex.go.platform.lottie_splash.model.Location;

import uh.u_2;

import kotlin.coroutines.Continuation;

public interface SplashSource {
    boolean isEnabled();

    LottieSplashThemePresentationModel getThemeModel(boolean darkTheme);

    /**
     * This is the Kotlin suspend shape seen from Java: the continuation is resumed with a
     * Result<Unit>, and the returned Object is either that result or the suspension marker.
     */
    Object loadSplashData(Location location, Continuation<? super kotlin.Result<kotlin.Unit>> continuation);
}

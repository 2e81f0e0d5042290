/*
 * Checks how the splash view shows a stored Lottie theme. newSplash stores a light theme with the
 * given animation text, then builds the view on an interactor that reads the same preferences. The
 * animation view stays visible with the stored model until the page finishes loading. It is hidden
 * at once when the animation can't be read or no theme is stored.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;

import app.api.MetricaReporter;
import com.yandex.go.platform.lottie_splash.domain.LottieSplashThemePresentationModel;
import java.util.Map;
import lottie.splash.RaldeLinInteractorImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import raldelin.RaldeLinStorageImpl;
import splashconfig.RaldeLinConfig;
import storage.PreferenceProvider;

@RunWith(RobolectricTestRunner.class)
public class RaldeLinViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Backs the preference provider with private SharedPreferences of the test application, so
     * storage and interactor share data by name; Robolectric gives each test fresh preferences.
     */
    private final PreferenceProvider preferences = name -> context.getSharedPreferences(name, Context.MODE_PRIVATE);
    private final MetricaReporter metrica = new MetricaReporter() {
        @Override public void logError(String str, Throwable th) { }
        @Override public void reportError(String str, String str2, Throwable th) { }
        @Override public void reportError(String str, Throwable th) { }
        @Override public void reportEvent(String str, Map<String, ?> map) { }
    };

    private RaldeLinView newSplash(String animation) {
        // The theme is stored before the view is built, because the tests check visibility right
        // after construction.
        new RaldeLinStorageImpl(preferences).setLightTheme(new LottieSplashThemePresentationModel(animation, "Hi", null, 17));
        RaldeLinInteractorImpl source = new RaldeLinInteractorImpl(preferences, metrica, "http://127.0.0.1/", "splash");
        return new RaldeLinView(context, new RaldeLinConfig(source));
    }

    @Test
    public void storedThemeShowsUntilThePageHasLoaded() {
        // A JSON object with only a version field is enough to count as a readable animation.
        RaldeLinView splash = newSplash("{\"v\":\"5.7\"}");
        View animation = RaldeLinView.getAnimationView(splash);
        assertEquals(View.VISIBLE, animation.getVisibility());
        assertNotNull(RaldeLinView.getAnimationView(splash).model);
        assertEquals("Hi", RaldeLinView.getAnimationView(splash).model.getBannerTitle());

        // The finished URL equals the interactor's base URL, and after it the animation view is
        // gone.
        splash.onPageFinished("http://127.0.0.1/");
        assertEquals(View.GONE, animation.getVisibility());
    }

    @Test
    public void unreadableAnimationEndsTheSplash() {
        RaldeLinView splash = newSplash("not an animation");
        assertEquals(View.GONE, RaldeLinView.getAnimationView(splash).getVisibility());
    }

    @Test
    public void noStoredThemeHidesTheSplash() {
        // No theme is stored here, so the animation is hidden right after construction.
        RaldeLinInteractorImpl source = new RaldeLinInteractorImpl(preferences, metrica, "http://127.0.0.1/", "splash");
        RaldeLinView splash = new RaldeLinView(context, new RaldeLinConfig(source));
        assertEquals(View.GONE, RaldeLinView.getAnimationView(splash).getVisibility());
    }
}

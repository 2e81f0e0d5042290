/*
 * Adapts a lazily created RaldeLinRepository to SplashSource, so that theme reads and splash
 * updates share one repository instance.
 */
package lottie.splash

import app.api.MetricaReporter
import com.yandex.go.platform.lottie_splash.domain.LottieSplashThemePresentationModel
import com.yandex.go.platform.lottie_splash.model.Location
import kotlinx.coroutines.h0_2
import raldelin.RaldeLinRepository
import raldelin.RaldeLinStorageImpl
import splash.SplashSource
import storage.PreferenceProvider

internal class RaldeLinInteractorImpl(
    private val storageFactory: PreferenceProvider,
    private val metricaDelegate: MetricaReporter,
    private val baseAppUrl: String,
    private val lottieSettingsUrlPath: String
) : SplashSource {

    /**
     * Created only when a SplashSource method first runs, so constructing this class sets up no
     * storage or repository.
     */
    private val interactor = lazy {
        RaldeLinRepository(
            RaldeLinStorageImpl(storageFactory),
            h0_2(),
            metricaDelegate,
            baseAppUrl,
            lottieSettingsUrlPath
        )
    }

    override fun isEnabled(): Boolean {
        // Uses the same expiration-checking lookup as getThemeModel(false), and returns false when
        // no theme is stored or its background asset URI is blank.
        return !interactor.value.storage.getTheme(true)?.backgroundAssetUri.isNullOrBlank()
    }

    override fun getThemeModel(ignoreExpiration: Boolean): LottieSplashThemePresentationModel? {
        // getTheme takes whether to respect expiration, so the flag is inverted.
        return interactor.value.storage.getTheme(!ignoreExpiration)
    }

    override suspend fun loadSplashData(location: Location): Result<Unit> {
        return interactor.value.updateSplash(location)
    }
}

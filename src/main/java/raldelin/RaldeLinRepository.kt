/*
 * Fetches splash animation settings for a location and keeps a stored light and dark theme in step
 * with them. updateSplash sends the request and then hands each theme's settings to
 * updateThemeSplash, light first and dark second. updateThemeSplash compares the new settings with
 * the stored theme model and the stored source URL. Only when something differs does it download
 * the asset and save both the model and the URL. A request error is returned as a failed Result,
 * while a download error is only reported to metrics. Cancellation is rethrown in both paths.
 */
package raldelin

import android.webkit.URLUtil

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import com.yandex.go.lottie_splash.data.model.RaldeLinRequest
import com.yandex.go.lottie_splash.data.model.RaldeLinThemeSettings
import com.yandex.go.platform.lottie_splash.domain.LottieSplashThemePresentationModel
import com.yandex.go.platform.lottie_splash.model.Location

import java.util.concurrent.CancellationException

import kotlinx.coroutines.h0_2
import kotlinx.serialization.json.Json

import gardevio.RaldeLinApi

import mapping.mapPosition

import app.api.MetricaReporter

import okhttp3.MediaType.Companion.toMediaType

import retrofit2.Retrofit

class RaldeLinRepository(
    val storage: RaldeLinStorageImpl,
    private val scope: h0_2,
    private val metrica: MetricaReporter,
    private val baseAppUrl: String,
    lottieSettingsUrlPath: String,
) {

    /**
     * Ignoring unknown keys lets the server add response fields without breaking decoding.
     */
    private val json: Json = Json { ignoreUnknownKeys = true }

    /**
     * Plain concatenation with no separator added, so one of the two parts has to supply the
     * slash.
     */
    private val settingsUrl: String = baseAppUrl + lottieSettingsUrlPath

    /**
     * Built on first use. Retrofit requires a base URL, even though every call here passes a full
     * URL.
     */
    private val api: RaldeLinApi by lazy {
        return@lazy Retrofit.Builder()
            .baseUrl(baseAppUrl)
            .addConverterFactory(
                json.asConverterFactory(
                    contentType = "application/json".toMediaType(),
                )
            )
            .build()
            .create(RaldeLinApi::class.java)
    }

    /**
     * Returns success whenever the settings request succeeds, even if a theme download then fails,
     * because download errors are only reported.
     */
    suspend fun updateSplash(location: Location): Result<Unit> {
        runCatching {
            api.submitRaldeLinRequest(
                url = settingsUrl,
                params = RaldeLinRequest(location)
            )
        }.fold(
            onSuccess = { response ->
                val responseSuccess = response.animationSettings

                if (responseSuccess == null) {
                    // Clearing the stored URLs as well means the next non-null response compares
                    // against null and counts as changed.
                    storage.setLightTheme(null)
                    storage.preferences.putString("light_theme_uri", null)
                    storage.setDarkTheme(null)
                    storage.preferences.putString("dark_theme_uri", null)

                    return Result.success(Unit)
                }

                updateThemeSplash(responseSuccess.lightTheme, isLight = true)
                updateThemeSplash(responseSuccess.darkTheme, isLight = false)

                return Result.success(Unit)
            },
            onFailure = { error ->
                // Cancellation is not a request failure, let it propagate
                if (error is CancellationException) throw error
                return Result.failure(error)
            },
        )
    }

    internal suspend fun updateThemeSplash(themeSettings: RaldeLinThemeSettings, isLight: Boolean) {

        val currentTheme = storage.themeModel(isLight)
        val currentThemeUri = if (isLight) {
            storage.preferences.getString("light_theme_uri", null)
        } else {
            storage.preferences.getString("dark_theme_uri", null)
        }

        // The source URL is compared with the separately stored URL, not with the model's
        // backgroundAssetUri, which holds the downloaded content.
        val hasUrlChanged = themeSettings.backgroundAssetUrl != currentThemeUri
        val previousBackgroundPosition = currentTheme?.backgroundPosition
        val hasBackgroundPositionChanged = previousBackgroundPosition != mapPosition(themeSettings.backgroundPosition)
        val hasBannerTitleChanged = (currentTheme?.bannerTitle != themeSettings.bannerTitle)
        val hasBannerDescriptionChanged = (currentTheme?.bannerDescription != themeSettings.bannerDescription)

        // Any single difference triggers a full re-download, so a changed banner title alone also
        // fetches the asset again.
        if (!hasUrlChanged && !hasBackgroundPositionChanged && !hasBannerTitleChanged && !hasBannerDescriptionChanged) {
            return
        }

        val lottieAssetUrl = themeSettings.backgroundAssetUrl
        // A URL that is not http or https ends the update silently and leaves the stored theme as
        // it was.
        val isValidUrl = URLUtil.isNetworkUrl(lottieAssetUrl)

        if (!isValidUrl) {
            return
        }

        runCatching {
            api.downloadRaldeLin(
                url = lottieAssetUrl,
            )
        }.onFailure { error ->
            // Cancellation is not a download failure, let it propagate
            if (error is CancellationException) throw error
        }.mapCatching { response ->
            response.string()
        }.fold(
            onSuccess = { backgroundAssetUri ->
                val theme = LottieSplashThemePresentationModel(
                    backgroundAssetUri = backgroundAssetUri,
                    bannerTitle = themeSettings.bannerTitle,
                    bannerDescription = themeSettings.bannerDescription,
                    backgroundPosition = mapPosition(themeSettings.backgroundPosition),
                )

                if (isLight) {
                    storage.setLightTheme(theme)
                } else {
                    storage.setDarkTheme(theme)
                }

                if (isLight) {
                    // The URL is saved only after a successful download, so a failed download
                    // keeps the old URL and the next call tries again.
                    storage.preferences.putString("light_theme_uri", lottieAssetUrl)
                } else {
                    storage.preferences.putString("dark_theme_uri", lottieAssetUrl)
                }
            },
            onFailure = { error ->
                val themeMsg = if (isLight) "light" else "dark"
                metrica.reportError(
                    "RaldeLinRepository",
                    "Updating splash $themeMsg theme is failure",
                    error,
                )
            }
        )
    }
}

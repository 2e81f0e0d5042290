/*
 * Keeps one JSON-encoded theme per mode in a PreferenceStore, under "light_theme" or "dark_theme".
 * saveTheme encodes the four fields and themeModel decodes them back. getTheme and the two setters
 * only route to these two methods.
 */
package raldelin

import com.yandex.go.platform.lottie_splash.domain.LottieSplashThemePresentationModel
import org.json.JSONObject
import prefs.PreferenceStore
import storage.PreferenceProvider

/**
 * The splash themes last downloaded, one per light and dark mode, kept in the "RaldeLinStorage"
 * preferences together with the urls they came from.
 */
class RaldeLinStorageImpl(storageFactory: PreferenceProvider) {

    /**
     * Opened once per instance. Every key below gets the store's prefix through PreferenceStore.
     */
    val preferences: PreferenceStore = PreferenceProvider.open(storageFactory, "RaldeLinStorage")

    fun themeModel(isLight: Boolean): LottieSplashThemePresentationModel? {
        // No stored value gives null. A value that isn't valid JSON, or that lacks
        // backgroundAssetUri or backgroundPosition, makes JSONObject throw, and nothing here
        // catches it.
        val stored = preferences.getString(themeKey(isLight), null) ?: return null
        val json = JSONObject(stored)
        // The banner fields come back as null when their key is absent, where optString alone
        // would give an empty string.
        return LottieSplashThemePresentationModel(
            backgroundAssetUri = json.getString("backgroundAssetUri"),
            bannerTitle = json.optString("bannerTitle").takeIf { json.has("bannerTitle") },
            bannerDescription = json.optString("bannerDescription").takeIf { json.has("bannerDescription") },
            backgroundPosition = json.getInt("backgroundPosition"),
        )
    }

    fun getTheme(isLight: Boolean): LottieSplashThemePresentationModel? = themeModel(isLight)

    fun setLightTheme(theme: LottieSplashThemePresentationModel?) = saveTheme(true, theme)

    fun setDarkTheme(theme: LottieSplashThemePresentationModel?) = saveTheme(false, theme)

    private fun saveTheme(isLight: Boolean, theme: LottieSplashThemePresentationModel?) {
        val value = theme?.let {
            // JSONObject.put with a null value drops the key, so a theme with no banner title
            // reads back with a null title.
            JSONObject()
                .put("backgroundAssetUri", it.backgroundAssetUri)
                .put("bannerTitle", it.bannerTitle)
                .put("bannerDescription", it.bannerDescription)
                .put("backgroundPosition", it.backgroundPosition)
                .toString()
        }
        // A null theme stores null, which SharedPreferences treats as removal, so the next
        // themeModel call returns null.
        preferences.putString(themeKey(isLight), value)
    }

    private fun themeKey(isLight: Boolean) = if (isLight) "light_theme" else "dark_theme"
}

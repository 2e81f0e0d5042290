package com.yandex.go.platform.lottie_splash.domain

/**
 * One splash theme as the splash view shows it: the animation's JSON, the banner texts and the
 * gravity of the animation.
 */
data class LottieSplashThemePresentationModel(
    val backgroundAssetUri: String,
    val bannerTitle: String?,
    val bannerDescription: String?,
    val backgroundPosition: Int,
)

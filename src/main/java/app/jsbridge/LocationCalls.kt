/*
 * Both calls cast the screen's permissions handler to JsPermissionsHandler, so any other handler
 * type fails the cast before the page is answered. The Boolean each handler method returns is sent
 * back unchanged with the Boolean serializer.
 */
package app.jsbridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.serialization.builtins.serializer

/**
 * The page's location calls, answered with true when the page may use the location: the screen's
 * permissions handler asks for the permission and for location to be switched on.
 */
suspend fun JsNativeApi.requestLocationPermission(callbackId: String) {
    val granted = (authController.permissionsHandler as JsPermissionsHandler).requestLocationPermission()
    respond("pridetia.app.requestLocationPermission", callbackId, granted, Boolean.serializer(), false)
}

suspend fun JsNativeApi.tryToEnableGeolocation(callbackId: String) {
    val enabled = (authController.permissionsHandler as JsPermissionsHandler).tryToEnableGeolocation()
    respond("pridetia.app.tryToEnableGeolocation", callbackId, enabled, Boolean.serializer(), false)
}

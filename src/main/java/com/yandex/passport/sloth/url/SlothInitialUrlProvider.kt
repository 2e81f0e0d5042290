/*
 * Resolves the first URL of a sloth screen. getUri dispatches on the destination's type: some
 * destinations go to the host's SlothUrlProvider, some pass through authorization, a
 * BearDestination's url is returned as given, and destinations with properties get an account
 * page. Every Result is unwrapped with getOrThrow, so a host failure surfaces as an exception from
 * getUri, and an unlisted destination throws IllegalArgumentException. A destination matching
 * several branches takes the first one listed.
 */
package com.yandex.passport.sloth.url

import android.net.Uri
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.BaseUrlProvider
import com.yandex.passport.sloth.dependencies.SlothUrlProvider
import java.util.Locale

/**
 * The page a destination opens: the host's authorized URL where the destination names an account,
 * else the web account page of the environment in the mode of the destination.
 */
class SlothInitialUrlProvider(
    private val params: SlothParams,
    private val baseUrlProvider: BaseUrlProvider,
    private val urlProvider: SlothUrlProvider,
    private val controller: SlothController,
) {

    suspend fun getUri(destination: Destination): String = when (destination) {
        is Destination.AuthSdkDestination -> urlProvider.getAuthSdkUrl(destination).getOrThrow().urlString
        is Destination.AuthQrDestination -> urlProvider.getAuthQrUrl(destination.url, destination.uid).getOrThrow().urlString
        is Destination.UserMenuDestination ->
            urlProvider.getUserMenuUrl(params.environment, baseUrlProvider.getBaseUrl(params.environment)).getOrThrow().urlString
        is Destination.AccountUpgradeDestination -> authorized(destination.uid, destination.url)
        is Destination.WebUrlPushDestination -> authorized(destination.uid, destination.url)
        is Destination.AuthQrWithoutQrDestination -> authorized(destination.uid, destination.url)
        is Destination.BearDestination -> destination.url
        is Destination.PropertiedDestination -> accountPage(destination)
        else -> throw IllegalArgumentException("Unknown destination $destination")
    }

    /**
     * Uses the device's default locale at the time of the call.
     */
    private suspend fun authorized(uid: com.yandex.passport.common.account.EnvironmentHolder, url: String): String =
        urlProvider.getAuthorizationUrl(uid, Locale.getDefault(), url).getOrThrow().urlString

    private fun accountPage(destination: Destination.PropertiedDestination): String {
        val properties = destination.properties
        val builder = Uri.parse(baseUrlProvider.getBaseUrl(params.environment)).buildUpon()
            .appendPath("am")
            .appendQueryParameter("mode", destination.javaClass.simpleName.removeSuffix("Destination").lowercase(Locale.US))
            .appendQueryParameter("reg_type", controller.getRegistrationType(properties).value)
            .appendQueryParameter("theme", properties.theme.name.lowercase(Locale.US))
            .appendQueryParameter("source", properties.source)
        // Further parameters depend on the concrete type, and the optional ones are added only
        // when non-null.
        when (destination) {
            is Destination.LoginDestination -> destination.loginHint?.let { builder.appendQueryParameter("login", it) }
            is Destination.ReloginDestination -> {
                builder.appendQueryParameter("uid", destination.uid.value.toString())
                destination.login?.let { builder.appendQueryParameter("login", it) }
            }
            is Destination.PhoneConfirmDestination -> {
                builder.appendQueryParameter("uid", destination.uid.value.toString())
                destination.phoneNumber?.let { builder.appendQueryParameter("phone_number", it) }
            }
            is Destination.TurboDestination -> destination.phoneNumber?.let { builder.appendQueryParameter("phone_number", it) }
            else -> Unit
        }
        // Extra properties come from the screen's params, not from the destination, and are
        // appended last, so a key already present appears twice in the query.
        for ((key, value) in params.properties.extraProperties) {
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }
}

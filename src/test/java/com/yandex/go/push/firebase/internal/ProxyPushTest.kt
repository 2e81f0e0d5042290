/*
 * Feeds FirebasePushService a message whose proxy_sources entry holds a JSON list, then checks
 * that the same text was stored in the named shared preferences. The preference is read right
 * after onMessageReceived with no waiting, so the store has to happen within that call.
 */
package com.yandex.go.push.firebase.internal

import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A push that carries proxy sources reaches the app's proxy controller, which keeps them for its next update. */
@RunWith(RobolectricTestRunner::class)
class ProxyPushTest {
    @Test
    fun proxySourcesOfAPushAreKeptForTheProxyUpdate() {
        val sources = """[{"url":"https://proxy.example/list"}]"""
        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("app@push").addData("proxy_sources", sources).build())

        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.yandex.go.features.bradenix.PREFERENCES", 0)
        // The stored value must equal the pushed text exactly, with no reformatting.
        assertEquals(sources, prefs.getString("com.yandex.go.features.bradenix.PUSH_SOURCES", null))
    }
}

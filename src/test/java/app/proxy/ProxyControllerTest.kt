/*
 * Drives a push-triggered proxy list update through the feature built by AnalyticsComponent,
 * against a loopback server whose /list answer has the signed layout but only filler bytes. The
 * fake reporter records each three-argument reportError as "tag: message", and the server counts
 * its requests. Together these let the test check that the list was fetched once, refused with one
 * reported error, and left no cache behind.
 */
package app.proxy

import analytics.AnalyticsComponent
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.api.MetricaReporter
import app.proxy.bradenix.ProxyRepository
import app.work.WorkEnqueuer
import com.sun.net.httpserver.HttpServer
import com.yandex.go.features.bradenix.PlatformUrls
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ProxyControllerTest {
    private var fetched = 0
    /**
     * Port 0 lets the system pick a free loopback port, read back through server.address.port when
     * the push source URL is built.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/list") { exchange ->
            fetched++
            // A list in the signed layout: signature length, signature, iv, ciphertext.
            val signature = ByteArray(256) { 1 }
            // 4 + 256 + 16 + 32 = 308 bytes: a little-endian length of 256, then 256 bytes of 1,
            // then 48 bytes of 2 filling the 16-byte iv and the 32-byte ciphertext.
            val body = ByteBuffer.allocate(4 + 256 + 16 + 32).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(signature.size).put(signature).put(ByteArray(48) { 2 }).array()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val errors = mutableListOf<String>()
    private val metrica = object : MetricaReporter {
        override fun logError(str: String?, th: Throwable?) {}
        override fun reportError(str: String?, str2: String?, th: Throwable?) { errors += "$str: $str2" }
        override fun reportError(str: String?, th: Throwable?) {}
        override fun reportEvent(str: String?, map: Map<String, *>?) {}
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun withNoKeysAPushedProxyListIsRefused() {
        val context: Context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Gives the active network the internet capability, so the shadow connectivity manager
        // reports a connected network.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val feature = AnalyticsComponent(context)
            .create(PlatformUrls("https://food.example/"), WorkEnqueuer(context), "EatsApp/1.0", metrica)
        // commit writes synchronously, so the push sources are in place before the update runs.
        context.getSharedPreferences("com.yandex.go.features.bradenix.PREFERENCES", 0).edit()
            .putString("com.yandex.go.features.bradenix.PUSH_SOURCES",
                """[{"url":"http://127.0.0.1:${server.address.port}/list"}]""").commit()

        runBlocking { feature.proxyController.updateConfigFromPush() }

        assertEquals(1, fetched)
        // Exactly one error is expected: the fetched list is not accepted, and the failure goes to
        // the reporter with this tag and message.
        assertEquals(listOf("ProxyConfigUpdater: Failed to update proxy list"), errors)
        // A new repository on the same context reads the cache back, and null means the refused
        // list was never stored.
        assertNull(ProxyRepository(context, metrica).readCache())
    }
}

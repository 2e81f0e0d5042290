/*
 * Checks how the health checker picks a proxy group from the cached proxy response by asking each
 * group's startup host in turn. setUp caches two groups, default and second, whose hosts point at
 * one loopback server. The server serves every path, takes the group name from the path, records
 * it with the query string in asked, and answers with the JSON placed in answers. Each test fills
 * answers before calling takeAliveGroup, and the order and count in asked show how far the search
 * went.
 */
package app.proxy

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.api.MetricaReporter
import app.proxy.bradenix.ProxyHealthChecker
import app.proxy.bradenix.ProxyHttpClient
import app.proxy.bradenix.ProxyRepository
import com.sun.net.httpserver.HttpServer
import com.yandex.go.bradenix.models.Host
import com.yandex.go.bradenix.models.ProxyResponse
import com.yandex.go.bradenix.models.UrlGroup
import errors.ShouldStoppingException
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ProxyHealthCheckerTest {
    private val answers = mutableMapOf<String, String>()
    private val asked = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val group = exchange.requestURI.path.removePrefix("/")
            asked += "$group?${exchange.requestURI.query}"
            val body = answers.getValue(group).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val metrica = object : MetricaReporter {
        override fun logError(str: String?, th: Throwable?) {}
        override fun reportError(str: String?, str2: String?, th: Throwable?) {}
        override fun reportError(str: String?, th: Throwable?) {}
        override fun reportEvent(str: String?, map: Map<String, *>?) {}
    }
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var checker: ProxyHealthChecker

    @Before
    fun setUp() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability, so the shadow connectivity manager
        // reports a connected network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val repository = ProxyRepository(context, metrica)
        val base = "http://127.0.0.1:${server.address.port}/"
        // The cached order is default then second, and the asked list in the first test shows the
        // checker walks groups in this order.
        repository.saveCache(ProxyResponse(urlGroups = listOf(
            UrlGroup("default", startup = Host(base + "default")),
            UrlGroup("second", startup = Host(base + "second")))))
        checker = ProxyHealthChecker(context, repository, ProxyHttpClient("EatsApp/1.0", OkHttpClient(), metrica))
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun theFirstAliveGroupIsTaken() {
        answers["default"] = "{}"
        answers["second"] = """{"isAlive":true}"""

        // takeAliveGroup returns a Result, and getOrThrow rethrows a failure so a wrong outcome
        // fails the test here.
        val group = runBlocking { checker.takeAliveGroup() }.getOrThrow()

        assertEquals("second", group.id)
        // An empty object counts as not alive and the search moves on; each request carries
        // block_id equal to the group id.
        assertEquals(listOf("default?block_id=default", "second?block_id=second"), asked)
    }

    @Test
    fun aStopSignalEndsTheSearchAtOnce() {
        answers["default"] = """{"shouldStopProxy":true}"""

        val result = runBlocking { checker.takeAliveGroup() }

        // assertSame holds because the exception is a single object, so the failure carries that
        // very instance.
        assertSame(ShouldStoppingException, result.exceptionOrNull())
        // Only default was asked: a shouldStopProxy answer ends the search without trying second,
        // which also has no answer registered.
        assertEquals(1, asked.size)
    }
}

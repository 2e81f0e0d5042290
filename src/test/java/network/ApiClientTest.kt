/*
 * Sends push acknowledgements through a real HTTP client to a local server and checks what goes
 * over the wire. A JDK HttpServer on the loopback address records each request's headers and body.
 * storage() puts a token into the credentials preferences. ack() sends one id through a
 * PushAckComponent whose single NetworkWorker posts to the server's /ack path. The tests compare
 * the JSON body and the user agent, token and cookie headers, signed in and signed out.
 */
package network

import account.CredentialsStorage
import android.webkit.CookieManager
import app.api.MetricaReporter
import app.passport.CookieReader
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import jobs.NetworkWorker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pushack.PushAckComponent

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val bodies = mutableListOf<String>()
    private val headers = mutableListOf<Headers>()
    /**
     * Port 0 lets the system pick a free port, read back below for baseUrl, so no fixed port is
     * needed.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/ack") { exchange ->
            headers += exchange.requestHeaders
            bodies += exchange.requestBody.readBytes().decodeToString()
            // Status 200 with length -1 sends no response body; closing the exchange lets the
            // client's call complete.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }
    /**
     * Built from the bound port; the cookie set in the test is stored under this same URL so that
     * it gets sent.
     */
    private val baseUrl = "http://127.0.0.1:${server.address.port}/"

    /**
     * Reporter whose calls do nothing, so errors from the worker go nowhere during the test.
     */
    private val metrica = object : MetricaReporter {
        override fun logError(str: String?, th: Throwable?) {}
        override fun reportError(str: String?, str2: String?, th: Throwable?) {}
        override fun reportError(str: String?, th: Throwable?) {}
        override fun reportEvent(str: String?, map: Map<String, *>?) {}
    }

    @After
    fun stop() = server.stop(0)

    private fun storage(token: String?): CredentialsStorage {
        val context = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is in place before the client reads it; a
        // null token clears the key.
        context.getSharedPreferences("passport_creds", 0).edit().putString("KEY_AUTH_TOKEN", token).commit()
        // Storage opens preference files by name from the same application context written to
        // above.
        return CredentialsStorage { name -> context.getSharedPreferences(name, 0) }
    }

    private fun ack(client: ApiClient, id: String): Boolean =
        runBlocking { PushAckComponent(MainScope(), listOf(NetworkWorker(baseUrl + "ack", "uuid-1", client, metrica))).ack(id) }

    @Test
    fun pushAckGoesOutSignedInWithTheWebViewCookies() {
        // The Cookie header is taken from the WebView cookie store, as the assertion below shows.
        CookieManager.getInstance().setCookie(baseUrl, "Session_id=abc")
        val client = BackgroundTasks().createClient(baseUrl, CookieReader(null), false, storage("token-1"), "EatsApp/1.0")

        assertTrue(ack(client, "push-7"))

        // The body carries the worker's uuid and the acked id.
        assertEquals(listOf("""{"uuid":"uuid-1","id":"push-7"}"""), bodies)
        // single() also proves that exactly one request was sent.
        val sent = headers.single()
        assertEquals("EatsApp/1.0", sent.getFirst("User-Agent"))
        // The stored token travels in two headers: once as a Bearer authorization and once bare.
        assertEquals("Bearer token-1", sent.getFirst("Authorization"))
        assertEquals("token-1", sent.getFirst("X-Oauth-Token"))
        assertEquals("Session_id=abc", sent.getFirst("Cookie"))
    }

    @Test
    fun signedOutRequestCarriesNoToken() {
        val client = BackgroundTasks().createClient(baseUrl, CookieReader(null), true, storage(null), "EatsApp/1.0")

        assertTrue(ack(client, "push-8"))

        // With no stored token, no Authorization header is sent at all.
        assertNull(headers.single().getFirst("Authorization"))
    }
}

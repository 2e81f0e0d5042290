/*
 * Sends push acknowledgements from PushAckComponent through a NetworkWorker to an HTTP server on a
 * loopback port, with real Retrofit and OkHttp behind the network component. The server records
 * each request body and answers with whatever status the test has set. Errors are collected from
 * the three-argument reportError. ack returns true for a 200 answer. For a 500 answer it returns
 * false and reports the failure with the push id.
 */
package pushack

import app.api.MetricaReporter
import client.RetrofitClient
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import jobs.NetworkWorker
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import net.NetworkComponent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

class PushAckComponentTest {

    private val bodies = mutableListOf<String>()
    private var status = 200
    /**
     * Port 0 takes any free port, which url reads back. Each test instance gets its own running
     * server.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/ack") { exchange ->
            bodies += exchange.requestBody.readBytes().decodeToString()
            // A length of -1 sends no response body. status is read on each request, so changing
            // it before ack takes effect.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/ack"
    private val errors = mutableListOf<String>()

    private val metrica = object : MetricaReporter {
        override fun logError(str: String?, th: Throwable?) {}
        override fun reportError(str: String?, str2: String?, th: Throwable?) {
            // Only the second string is kept, since that is where the failure text arrives.
            errors += str2.orEmpty()
        }
        override fun reportError(str: String?, th: Throwable?) {}
        override fun reportEvent(str: String?, map: Map<String, *>?) {}
    }

    private val network = object : NetworkComponent {
        val okHttp = OkHttpClient()
        // For a URL ending in /ack, dropping the ack suffix leaves the root with its trailing
        // slash, which Retrofit requires of a base URL.
        val retrofit = Retrofit.Builder().baseUrl(url.removeSuffix("ack")).client(okHttp)
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType())).build()

        override fun getRetrofitClient() = RetrofitClient(okHttp)
        override fun getScope(): CoroutineScope = MainScope()
        override fun getApi(kClass: KClass<*>): Any = retrofit.create(kClass.java)
    }

    private val component = PushAckComponent(MainScope(), listOf(NetworkWorker(url, "uuid-1", network, metrica)))

    @After
    fun stop() = server.stop(0)

    @Test
    fun receivedPushIsAcknowledgedToTheBackend() {
        assertTrue(runBlocking { component.ack("push-7") })
        // The body must match this JSON exactly, uuid first and then id.
        assertEquals(listOf("""{"uuid":"uuid-1","id":"push-7"}"""), bodies)
    }

    @Test
    fun failedAcknowledgementIsReported() {
        status = 500
        assertFalse(runBlocking { component.ack("push-8") })
        // The only reported error names the push id that failed.
        assertEquals(listOf("failed to mark push as received with id: push-8"), errors)
    }
}

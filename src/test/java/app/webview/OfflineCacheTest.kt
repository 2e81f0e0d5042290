package app.webview

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import backendstub.WebFront
import com.yandex.go.ui.PlatformActivity
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's web view gets the resources the offline cache holds from it, once the app's manifest lists them. */
@RunWith(RobolectricTestRunner::class)
class OfflineCacheTest {
    companion object {
        private lateinit var front: WebFront

        @JvmStatic
        @BeforeClass
        fun serveTheManifest() {
            val root = Files.createTempDirectory("front")
            front = WebFront(root)
            Files.createDirectories(root.resolve("static"))
            Files.write(root.resolve("static/app.js"), "console.log('cached')".toByteArray())
            Files.write(root.resolve("app-manifest"),
                """{"version":"7","config":{"cacheEnabled":true},"resources":{"app.js":"${front.url()}static/app.js"}}""".toByteArray())
            // Read when the Application starts.
            System.setProperty("app.webFrontUrl", front.url())
            System.setProperty("app.manifestUrl", front.url() + "app-manifest")
        }

        @JvmStatic
        @AfterClass
        fun stopTheStandIn() {
            System.clearProperty("app.webFrontUrl")
            System.clearProperty("app.manifestUrl")
            front.stop()
        }
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun resourceListedInTheManifestIsServedFromTheCache() {
        val app = RuntimeEnvironment.getApplication()
        // The analytics SDK's start, posted to the main thread, hands out the uuid the main screen's push workers send.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = Robolectric.buildActivity(PlatformActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, PlatformActivity::class.java)).setup().get()
        val webView = screen.webContentScreen.webView
        val client = shadowOf(webView).webViewClient

        // The main screen's start fetches the manifest and its resources into the app's files.
        var cached = client.shouldInterceptRequest(webView, request("${front.url()}static/app.js"))
        for (i in 0 until 200) {
            if (cached != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            cached = client.shouldInterceptRequest(webView, request("${front.url()}static/app.js"))
        }

        assertNotNull(cached)
        assertEquals("application/x-javascript", cached!!.mimeType)
        assertEquals("console.log('cached')", String(cached.data.readBytes()))
        assertNull(client.shouldInterceptRequest(webView, request("${front.url()}static/other.js")))
    }
}

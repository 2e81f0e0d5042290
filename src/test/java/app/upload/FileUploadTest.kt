/*
 * Tests the web screen's file input. The page's chooser request reaches the chrome client of the
 * screen that PlatformActivity opens, and that client starts a chooser for result. A result passed
 * back through the activity's component then reaches the page's ValueCallback. setUp builds the
 * global PrideTia.platform and AppRegistry.appComponent graphs, opens the web content in a new
 * activity and grants storage reading. tearDown clears those globals, cancels a leftover
 * DeeplinkHandler job and empties FileProvider's root cache, so no state carries into the next
 * test. Most tests call pageOpensFileInput and then answer, in that order.
 */
package app.upload

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import app.api.ScreenTracker
import app.config.AccountConfig
import app.config.ProxyConfig
import app.config.SdkConfig
import app.di.AppComponent
import app.di.WebContentScreen
import app.di.WebShellFakes
import app.pridetia.PrideTia
import attribution.AdjustDelegate
import backendstub.WebFront
import com.yandex.go.platform.di.InternalActivityComponent
import com.yandex.go.ui.PlatformActivity
import com.yandex.passport.internal.Environment
import config.DefaultProfile
import deviceinfo.DeviceInfoDelegateImpl
import graph.AppGraph
import kotlinx.coroutines.GlobalScope
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.activity.result.ExternalActivityResultController
import registry.AppRegistry
import java.io.File
import java.nio.file.Paths

/** The page's file input: the main screen's chrome client opens the chooser and hands the pick back to the page. */
@RunWith(RobolectricTestRunner::class)
class FileUploadTest {
    private lateinit var front: WebFront
    private lateinit var activity: PlatformActivity
    private lateinit var component: InternalActivityComponent
    private lateinit var screen: WebContentScreen

    /**
     * Shared objects from WebShellFakes, handed to the component graphs that setUp builds.
     */
    private val metrica = WebShellFakes.metrica
    private val checkout = WebShellFakes.checkout
    private val session = WebShellFakes.session
    private val user = WebShellFakes.user

    /** What the page's callback received; an empty list until it is called. */
    private val answers = mutableListOf<Array<Uri>?>()
    /**
     * Every value the callback receives is kept, null included, so tests can check both how often
     * the page was answered and with what.
     */
    private val pageCallback = ValueCallback<Array<Uri>> { answers += it }

    /**
     * Asks for several images with capture off; the tests check that the pick intent inside the
     * chooser carries GET_CONTENT and the image type.
     */
    private val params = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN_MULTIPLE
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence = "Photo"
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    @Before
    fun setUp() {
        // Cleared at both the start and the end, because the cache lives as long as the process
        // while each test gets a new data directory.
        forgetFileProviderRoots()
        front = WebFront(Paths.get("stubs/web"))
        // The platform URLs point at front's url, so the web screen loads pages served from the
        // stubs/web directory.
        val config = AccountConfig(DefaultProfile.INSTANCE, object : ui.login.LoginHost {
            override fun attachTo(container: FrameLayout) {}
            override fun getPassportInfo() = Environment.PRODUCTION
            override fun refresh() {}
            override fun getLogin(): String? = null
            override fun isEnabled() = true
            override fun getAccountName(): String = "eats"
            override fun getEmail(): String? = null
            override fun getToken(): String? = null
            override fun formatMessage(message: String) = message
        }, object : bradenix.BradeNixConfig {
            override fun getUrls() = com.yandex.go.features.bradenix.PlatformUrls(front.url())
            override fun isBlocked(urls: com.yandex.go.features.bradenix.PlatformUrls?) = false
        })
        val tracker = object : ScreenTracker {
            override fun setScreenName(str: String) {}
            override fun getTracker() = null
        }
        // A process-wide global; tearDown sets it back to null so each test builds its own graph.
        PrideTia.platform = AppComponent(
            RuntimeEnvironment.getApplication(), GlobalScope, SdkConfig(listOf("eats"), config, DefaultProfile.INSTANCE), 2,
            DeviceInfoDelegateImpl(null), metrica, AdjustDelegate(), session, ProxyConfig(DefaultProfile.INSTANCE), tracker,
        )
        AppRegistry.appComponent = AppGraph(ExternalActivityResultController(), "agent")
        activity = Robolectric.buildActivity(PlatformActivity::class.java).get()
        val results = ExternalActivityResultController()
        component = InternalActivityComponent(activity, null, null, checkout, app.review.InAppReviewLauncher(results, results, metrica),
            metrica, null, 0, null, null)
        // The page's card calls need their delegate; no card call is made here.
        component.paymentsDelegate = payment.PaymentsDelegateImpl(RuntimeEnvironment.getApplication(), java.net.URL(front.url()), user)
        screen = activity.openWebContent(component, FrameLayout(activity))
        // Granted here so that opening the input takes the chooser path; the permission test
        // denies it again first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        front.stop()
        PrideTia.platform = null
        AppRegistry.appComponent = null
        // observerJob is a static field reached by reflection; its job is cancelled and the field
        // nulled so a coroutine from one test cannot run into the next.
        val observer = deeplink.DeeplinkHandler::class.java.getDeclaredField("observerJob").apply { isAccessible = true }
        (observer.get(null) as kotlinx.coroutines.Job?)?.cancel()
        observer.set(null, null)
        forgetFileProviderRoots()
    }

    /** FileProvider keeps each authority's roots for the process; every test has its own data directory. */
    private fun forgetFileProviderRoots() {
        val roots = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        // The same map object is read twice through reflection: once to lock on and once to clear.
        synchronized(roots.get(null)) { (roots.get(null) as HashMap<*, *>).clear() }
    }

    /** The page's file input as the web view reports it to the screen's chrome client. */
    private fun pageOpensFileInput(): Intent {
        // true means the screen took the request; it must then have started an activity for result
        // with request code 999, the code that answer passes back.
        assertTrue(shadowOf(screen.webView).webChromeClient.onShowFileChooser(screen.webView, pageCallback, params))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(999, started.requestCode)
        return started.intent
    }

    private fun answer(resultCode: Int, data: Intent?) {
        // The activity hands its results on to its component.
        component.onActivityResult(999, resultCode, data)
        // Runs the tasks queued on the main looper, so a callback posted there has fired before
        // the assertions run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickedFilesGoBackToThePage() {
        val chooser = pageOpensFileInput()

        // The started intent wraps another intent in EXTRA_INTENT, and that one wraps the pick
        // intent, so two layers are unpacked.
        val pick = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)
        val one = Uri.parse("content://media/external/images/1")
        val two = Uri.parse("content://media/external/images/2")
        answer(Activity.RESULT_OK, Intent().apply {
            // Two picked files come as ClipData items, one per Uri, and the page must get them in
            // the same order.
            clipData = ClipData.newRawUri("", one).apply { addItem(ClipData.Item(two)) }
        })

        assertEquals(1, answers.size)
        assertArrayEquals(arrayOf(one, two), answers[0])
    }

    @Test
    fun aSinglePickedFileComesAsTheResultsAddress() {
        pageOpensFileInput()
        val one = Uri.parse("content://media/external/images/7")

        // A single file can come as the intent's data with no ClipData; it still reaches the page
        // as a one-element array.
        answer(Activity.RESULT_OK, Intent().setData(one))

        assertArrayEquals(arrayOf(one), answers.single())
    }

    @Test
    fun withoutStorageAccessTheUserIsAskedAndThePlatformChooserServes() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        // false: without the permission the screen does not take the request and asks for the
        // permission instead.
        assertFalse(shadowOf(screen.webView).webChromeClient.onShowFileChooser(screen.webView, pageCallback, params))

        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions)
        // No chooser of the app's own was started.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.requestCode }.toList()
        assertFalse(started.toString(), 999 in started)
        assertTrue(answers.isEmpty())
    }

    @Test
    fun aCancelledChooserAnswersThePageWithNothing() {
        pageOpensFileInput()

        answer(Activity.RESULT_CANCELED, null)

        assertEquals(1, answers.size)
        // A cancelled chooser answers exactly once with null, not with an empty array.
        assertNull(answers[0])
    }

    @Test
    fun aPhotoTakenWithTheCameraGoesToThePage() {
        val camera = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" }
        }
        // With an activity that resolves image capture, the chooser also offers a capture intent
        // in EXTRA_INITIAL_INTENTS.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        val chooser = pageOpensFileInput()

        val offered = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!
        val capture = offered.single() as Intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val photoUri = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera app writes the photo into the file behind the offered address.
        val photo = File(activity.cacheDir, "captures").listFiles()!!.single()
        photo.writeBytes(byteArrayOf(1, 2, 3))
        // The result carries no data intent, yet the page gets the capture intent's output Uri.
        answer(Activity.RESULT_OK, null)

        assertEquals(1, answers.size)
        assertArrayEquals(arrayOf(photoUri), answers[0])
    }

    @Test
    fun anEmptyPhotoGivesThePageNothing() {
        val camera = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" }
        }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        pageOpensFileInput()

        // The camera app came back without writing the photo.
        answer(Activity.RESULT_OK, null)

        // The capture file created when the input opened is still empty, so the page is answered
        // with null rather than with its Uri.
        assertNull(answers.single())
    }
}

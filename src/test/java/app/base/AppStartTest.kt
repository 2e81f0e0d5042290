package app.base

import android.os.Looper
import app.pridetia.PrideTia
import com.yandex.go.ui.PlatformActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import registry.AppRegistry

/** The manifest's Application starts the app (its graph and platform config), then the launcher screen opens on it. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsAndTheMainScreenOpens() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is MainApplication)
        assertNotNull(AppRegistry.appComponent)
        assertNotNull(PrideTia.platform)
        // The analytics SDK's start, posted to the main thread, hands out the install's uuid that the screen's push workers send.
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(PlatformActivity::class.java).setup().get()
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById(com.yango.eats.R.id.layout_content))
    }
}

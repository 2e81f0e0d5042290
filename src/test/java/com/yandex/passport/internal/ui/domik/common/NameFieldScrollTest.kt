/*
 * Lays out a 480 by 800 ScrollView holding a column of a 1000 px spacer, a 100 px TextView and
 * another 1000 px spacer, then runs PassportDispatchRunnable(3, fragment, field) on a
 * UsernameFragment that holds the scroll view. The field's bottom edge lies at 1000 + 100 = 1100,
 * and the content can scroll at most 2100 − 800 = 1300, so 1100 is reached without clamping.
 */
package com.yandex.passport.internal.ui.domik.common

import android.os.Looper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.support.PassportDispatchRunnable
import com.yandex.passport.internal.ui.domik.username.UsernameFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The name step scrolls its scroll view down to the bottom of a field, as far as the content goes. */
@RunWith(RobolectricTestRunner::class)
class NameFieldScrollTest {
    @Test
    fun scrollsToTheFieldsBottomEdge() {
        val context = RuntimeEnvironment.getApplication()
        val field = TextView(context)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(View(context), LinearLayout.LayoutParams(MATCH_PARENT, 1000))
            addView(field, LinearLayout.LayoutParams(MATCH_PARENT, 100))
            addView(View(context), LinearLayout.LayoutParams(MATCH_PARENT, 1000))
        }
        val scroll = ScrollView(context).apply { addView(column) }
        scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        // Exact measure and layout give every child its position, so the field's bottom is known
        // before the runnable reads it.
        scroll.layout(0, 0, 480, 800)
        val fragment = UsernameFragment()
        fragment.scrollView = scroll

        PassportDispatchRunnable(3, fragment, field).run()
        // One second of main-looper time lets any scroll the runnable posts finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(1100, scroll.scrollY)
    }
}

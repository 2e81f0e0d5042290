/*
 * Inflates the identifier layout into a SocialButtonsHolder on a bare FragmentActivity and runs
 * PassportDispatchRunnable(4, holder, fragment) twice. The first run happens while the field
 * starts with "+", and the test types a phone number to see separators added. The second run
 * follows a plain login, and the same digits then stay as typed.
 */
package com.yandex.passport.internal.ui.domik.identifier

import androidx.fragment.app.FragmentActivity
import app.support.PassportDispatchRunnable
import com.yandex.passport.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The identifier step's login field takes the phone-number formatting only while the login starts with "+". */
@RunWith(RobolectricTestRunner::class)
class LoginPhoneFormattingTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get().apply {
        // Material Components widgets in the layout need a MaterialComponents theme to inflate.
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
    }
    private val holder = SocialButtonsHolder(activity, R.layout.passport_fragment_domik_identifier)
    private val fragment = IdentifierFragment()

    private fun type(text: String): String {
        // Clearing and then appending makes text watchers see the number as one insertion, as if
        // typed.
        holder.loginInput.setText("")
        holder.loginInput.text.append(text)
        return holder.loginInput.text.toString()
    }

    @Test
    fun phoneLoginIsFormattedUntilItNoLongerStartsWithPlus() {
        holder.loginInput.setText("+")
        PassportDispatchRunnable(4, holder, fragment).run()
        val formatted = type("+12025550123")
        // Stripping everything but digits and "+" gives back the typed number, so formatting only
        // added separators.
        assertEquals(formatted.filter { it.isDigit() || it == '+' }, "+12025550123")
        assert(formatted != "+12025550123") { "not formatted: $formatted" }

        holder.loginInput.setText("maria")
        PassportDispatchRunnable(4, holder, fragment).run()
        assertEquals("12025550123", type("12025550123"))
    }
}

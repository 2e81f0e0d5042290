/*
 * Runs a calling app's login and phone-binding intents end to end against a stub account backend,
 * through CallingApp's start, view, await and awaitResult. Each test first gives the backend the
 * accounts, mailboxes or client location it needs. It then starts the login intent, fills fields
 * and taps Next step by step, waiting for each step's field to appear. It ends by checking either
 * the error text the wizard shows or the result handed back. A logged-in result is parsed from the
 * returned data and result code, and its uid is compared with the backend's account.
 */
package com.yandex.passport.internal.ui.domik

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backendstub.AccountBackend
import com.yandex.passport.R
import com.yandex.passport.api.LoginResult
import com.yandex.passport.api.PassportFactory
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.impl.PassportApiImpl
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.f_2
import com.yandex.passport.internal.ui.browser.SocialBrowserActivity
import com.yandex.passport.internal.ui.domik.lite.AccountPullingFragment
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsFragment
import com.yandex.passport.internal.ui.router.CallingApp
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A calling app's login request (PassportFactory's login intent) through the routers and the account chooser to the
 * native wizard in the account process, and what the wizard ends with back to the calling app.
 */
@RunWith(RobolectricTestRunner::class)
class CallingAppLoginTest {
    private val backend = AccountBackend()
    private val app = CallingApp(backend)

    @After
    fun tearDown() = app.close()

    private fun login() {
        val properties = LoginProperties.Builder().setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
        // The lambda is what start waits for: the login field being shown marks the wizard as
        // reached.
        app.start(PassportFactory.create(app.application).createLoginIntent(app.application, properties)) { app.view<EditText>(R.id.edit_login) }
    }

    private fun type(field: Int, text: String) {
        // Waits for the field rather than reading it at once, since the step holding it may still
        // be opening after the previous tap.
        app.await { app.view<EditText>(field) }.setText(text)
        app.view<View>(R.id.button_next)!!.performClick()
    }

    /**
     * Empty error text counts as no error yet, so the wait lasts until a message is actually
     * shown.
     */
    private fun shownError(): String = app.await { app.view<TextView>(R.id.text_error)?.text?.toString()?.takeIf { it.isNotEmpty() } }

    private fun loggedIn(): Long {
        val data = app.awaitResult()
        val result = LoginResult.LoginResultParser.fromIntent(data, app.resultCode!!)
        // The result's own text is the failure message, so a cancelled or failed login shows which
        // result came back.
        assertTrue(result.toString(), result is LoginResult.LoggedInResult)
        return (result as LoginResult.LoggedInResult).uid.value
    }

    @Test
    fun theRightPasswordSignsInAndTheCallerGetsTheAccount() {
        val uid = backend.addAccount("olga", "secret").uid
        login()
        type(R.id.edit_login, "olga")
        type(R.id.edit_password, "secret")

        assertEquals(uid, loggedIn())
    }

    @Test
    fun aWrongPasswordOrAnEmptyLoginKeepsTheStepWithItsMessage() {
        backend.addAccount("olga", "secret")
        login()
        type(R.id.edit_login, "")
        // The same login field is typed into next, so the empty login must leave the wizard on
        // that step.
        assertEquals("Enter your login", shownError())

        type(R.id.edit_login, "olga")
        type(R.id.edit_password, "wrong")
        assertEquals("Wrong password", shownError())
        // A null result code means nothing has been returned to the calling app after the wrong
        // password.
        assertNull(app.resultCode)
    }

    @Test
    fun aLoginWithNoAccountOrAWrongSmsCodeShowsAMessageNotTheCode() {
        login()
        type(R.id.edit_login, "nobody42")
        assertEquals("There is no account with this login. Check it or create an account.", shownError())

        // From the no-account message, the registration action leads to phone entry. The code
        // typed there is refused.
        app.view<View>(R.id.action_registration)!!.performClick()
        type(R.id.edit_phone_number, "+79990009900")
        app.await { app.view<EditText>(R.id.edit_code) }.setText("111111")
        app.view<View>(R.id.button_next)?.performClick()
        // code.invalid has no message of its own: the map's general one.
        assertEquals("Something went wrong. Try again later.", shownError())
    }

    @Test
    fun anAccountThatSignsInByTheSmsCodeAloneIsOfferedItOnce() {
        // The account is added with no password, so after its login is typed the wizard offers the
        // SMS code option.
        backend.addAccount("olga", null)
        login()
        type(R.id.edit_login, "olga")
        // rootView of the found label gives the whole window tree, so the count covers every
        // visible view, not just the label's own branch.
        val root = app.await { shown(it.window.decorView, "Log in with SMS") }.rootView

        fun count(view: View): Int = when {
            // A hidden view counts 0 with its whole subtree, so a label inside a hidden layout is
            // not counted as offered.
            !view.isShown -> 0
            view is TextView -> if (view.text.toString() == "Log in with SMS") 1 else 0
            view is ViewGroup -> (0 until view.childCount).sumOf { count(view.getChildAt(it)) }
            else -> 0
        }
        assertEquals(1, count(root))
    }

    @Test
    fun leavingTheWizardGivesTheCallerCancelled() {
        login()
        // Backing out of the first step leaves the wizard, which the caller sees as the shared
        // CancelledResult instance.
        app.top.onBackPressed()
        val data = app.awaitResult()

        assertSame(LoginResult.CancelledResult.INSTANCE, LoginResult.LoginResultParser.fromIntent(data, app.resultCode!!))
    }

    @Test
    fun bindPhoneSendsTheCodeTakesItAndGivesTheCallerTheBoundNumber() {
        val uid = backend.addAccount("olga", "secret").uid
        // The backend places its client by address; a client on this machine is placed here.
        backend.locateClientIn("ru")
        login()
        type(R.id.edit_login, "olga")
        type(R.id.edit_password, "secret")
        // Signing in first puts the account on the device, and its uid is what the bind request
        // below names.
        loggedIn()

        val properties = f_2.a_2().apply { b = Uid.Factory.from(Environment.PRODUCTION, uid); c = "+79990001122" }.f()
        app.start(PassportFactory.create(app.application).g(app.application, properties)) { app.view<EditText>(R.id.edit_phone_number) }
        // Next is tapped without typing a number. The code read back below is the one the backend
        // sent to this number.
        app.view<View>(R.id.button_next)!!.performClick()
        app.await { app.view<EditText>(R.id.edit_code) }.setText(backend.lastCodeSentTo("+79990001122"))
        app.view<View>(R.id.button_next)?.performClick()

        // The bound number comes back in the result data under phone-number, and the backend now
        // records it for the account.
        assertEquals("+79990001122", app.awaitResult()!!.getStringExtra("phone-number"))
        assertEquals("+79990001122", backend.phoneOf(uid))
    }

    @Test
    fun aLiteLoginEndsWithTheAccountOnceTheMailedLinkIsOpened() {
        val uid = backend.addLiteAccount("maria@mail.example").uid
        login()
        app.view<View>(R.id.action_registration)!!.performClick()
        app.await { app.view<View>(R.id.button_lite_account) }.performClick()
        type(R.id.edit_login, "maria@mail.example")
        // The flow ends on an account-pulling step that waits for the mailed link, and no result
        // has reached the caller yet.
        val pulling = app.await { app.step<AccountPullingFragment>("AccountPullingFragment") }
        assertNull(app.resultCode)

        // Opening the link on the backend for the pulling step's own track is what lets that step
        // finish with the account.
        backend.openMagicLink(pulling.currentTrack!!.trackId!!)
        assertEquals(uid, loggedIn())
    }

    @Test
    fun aSocialLoginInTheBrowserEndsWithTheAccountTheProviderLetIn() {
        val uid = backend.addAccount("ivan", "secret").uid
        login()
        app.view<View>(R.id.button_social_auth_vk)!!.performClick()
        // The social button first opens SocialBrowserActivity. The test waits for it before
        // handing back the redirect.
        app.await { it as? SocialBrowserActivity }

        // The provider let the user in; the social broker's page sends the browser back to the app with a one-time code.
        val session = backend.newSession("ivan")
        // The code is fetched from the stub backend over HTTP using the new session's cookie. It
        // is then sent to the app as the query of a deep link.
        val request = Request.Builder().url("${app.backendUrl}/1/bundle/auth/oauth/code_for_am/").header("Ya-Client-Cookie", "Session_id=$session")
            .post(FormBody.Builder().add("client_id", "client-id").add("client_secret", "client-secret").build()).build()
        val code = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("code") }
        app.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("com.yango.eats://passport.browser?yandex_authorization_code=$code")))

        assertEquals(uid, loggedIn())
    }

    @Test
    fun aSocialLoginTheBrowserEndsWithoutAnAccountShowsTheWizardsMessage() {
        login()
        // The wizard's message above its steps, once it is another than [before].
        val message = { before: String? -> app.await { (it as? ZentavioActivity)?.errorHandler?.view?.text?.toString()?.takeIf { it.isNotEmpty() && it != before } } }
        app.view<View>(R.id.button_social_auth_vk)!!.performClick()
        app.await { it as? SocialBrowserActivity }
        // Back from the provider without a code.
        app.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("com.yango.eats://passport.browser?error=access_denied")))
        // Passing null takes the first non-empty text. The later wait is given this one, so it
        // returns only once the text has changed.
        val refused = message(null)
        assertEquals("Something went wrong. Try again later.", refused)

        app.await { app.view<View>(R.id.button_social_auth_vk) }.performClick()
        app.await { it as? SocialBrowserActivity }
        // The code comes back while the backend can't be reached.
        backend.stop()
        app.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("com.yango.eats://passport.browser?yandex_authorization_code=1234")))
        assertEquals("No connection. Check your network and try again.", message(refused))
    }

    @Test
    fun anAccountPickedOnTheChooserGoesToTheCallerAfterThePassedCheckWithOneTap() {
        val uid = backend.addAccount("olga", "secret").uid
        // The account is on the device but isn't the current one; the check on an account change is at its default.
        (PassportFactory.create(app.application) as PassportApiImpl).facade.call(
            MethodCall.AuthorizeByUserCredentialsMethod(UserCredentials(Environment.PRODUCTION, "olga", "secret")))
        app.application.getSharedPreferences("experiments_overrides", 0).edit().remove("challenge_on_account_change").commit()
        val properties = LoginProperties.Builder().setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
        // start waits for the account's visible name on the chooser and returns that label view.
        val row = app.start(PassportFactory.create(app.application).createLoginIntent(app.application, properties)) { shown(it.window.decorView, "olga") }

        // Walks up from the label through its parents and clicks the first one that has a click
        // listener, which is the chooser row.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        assertEquals(uid, loggedIn())
    }

    /**
     * Depth-first search for a visible TextView with exactly this text. A hidden view prunes its
     * whole subtree, and the first match in child order wins.
     */
    private fun shown(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aRegistrationByPhoneNameLoginAndPasswordEndsWithTheNewAccount() {
        backend.locateClientIn("ru")
        login()
        app.view<View>(R.id.action_registration)!!.performClick()
        type(R.id.edit_phone_number, "+79990001122")
        app.await { app.view<EditText>(R.id.edit_code) }.setText(backend.lastCodeSentTo("+79990001122"))
        app.view<View>(R.id.button_next)?.performClick()
        // Next tapped before the first name is in; once both names are in, Next takes them.
        app.await { app.view<EditText>(R.id.edit_first_name) }
        type(R.id.edit_last_name, "Ivanova")
        app.view<EditText>(R.id.edit_first_name)!!.setText("Olga")
        // With both names in, Next must be enabled before it is tapped.
        assertTrue(app.view<View>(R.id.button_next)!!.isEnabled)
        app.view<View>(R.id.button_next)!!.performClick()
        // No account is bound to the number: "create an account" goes on to the new account's login and password.
        app.await { app.step<AccountSuggestionsFragment>(AccountSuggestionsFragment.CLASS_NAME) }
        app.view<View>(R.id.button_next)!!.performClick()
        type(R.id.edit_login, "olga.ivanova")
        type(R.id.edit_password, "secret")

        val uid = loggedIn()
        // The uid handed back must be the one the backend gave the newly created login.
        assertEquals(backend.accountOf("olga.ivanova").uid, uid)
    }

    @Test
    fun aMailboxAddressIsEnteredByTheMailLoginAndTheCallerGetsTheMailAccount() {
        // The domain's IMAP and SMTP hosts are registered before the mailbox, which is added on
        // those same hosts.
        backend.mailish.knowDomain("mail.example", "imap.mail.example", "smtp.mail.example")
        backend.mailish.addMailbox("anna@mail.example", "secret", "imap.mail.example", "smtp.mail.example")
        login()
        type(R.id.edit_login, "anna@mail.example")
        // Typing a mailbox address as the login leads to the mail-login step, whose own email and
        // password fields are then filled.
        app.await { app.view<EditText>(R.id.gimap_edit_email) }.setText("anna@mail.example")
        app.view<EditText>(R.id.gimap_edit_email_password)!!.setText("secret")
        app.view<View>(R.id.gimap_button_next)!!.performClick()

        val uid = loggedIn()
        // The mailbox address itself names the new account on the backend.
        assertEquals(backend.accountOf("anna@mail.example").uid, uid)
    }
}

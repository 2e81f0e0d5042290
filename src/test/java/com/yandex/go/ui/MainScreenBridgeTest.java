/*
 * Drives the main screen's JavaScript bridge and checks the scripts the screen evaluates in reply.
 * Each call passes a method name, a call id and JSON arguments to bridge.call. reply then idles
 * the main looper and polls until the last evaluated script resolves that id. Calls that open
 * another screen are finished by handing the activity a result for the intent it started. Web
 * front and payment stubs run once per class, with their URLs passed through system properties.
 * Each test gets a fresh app graph and screen, which tearDown ends along with the shared deeplink
 * observer and any account process.
 */
package com.yandex.go.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import app.base.AccountProcess;
import app.jsbridge.JsPermissionsHandler;

import auth.PassportConfig;

import backendstub.AccountBackend;
import backendstub.PaymentBackend;
import backendstub.WebFront;

import com.yandex.go.platform.js_api.JsNativeApi;
import com.yandex.passport.api.LoginResult;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetActivity;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;

import intents.IntentCreator;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The page's calls on the bridge that the launcher's main screen registers on its web view, with
 * the replies the screen evaluates in the page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenBridgeTest {
    /**
     * Shared by every test in the class and started in startFront, so its URL is in the system
     * properties before any screen is built.
     */
    private static WebFront front;
    /**
     * Started once for the class; tests add cards to it and later look them up through card.
     */
    private static final PaymentBackend payments = new PaymentBackend();
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Controller of the screen under test; tearDown uses it to pause, stop and destroy the screen.
     */
    private ActivityController<PlatformActivity> launcher;
    private PlatformActivity activity;
    private WebView web;
    private JsNativeApi bridge;
    /**
     * Set only by the sign-in helper, together with accountProcess; tearDown stops both only when
     * accountProcess is set.
     */
    private AccountBackend accounts;
    private AccountProcess accountProcess;

    @BeforeClass
    public static void startFront() throws Exception {
        // Both stub URLs go into system properties under PassportConfig's keys before any test
        // builds the screen.
        front = new WebFront(Paths.get("stubs/web"));
        System.setProperty(PassportConfig.WEB_FRONT_URL, front.url());
        System.setProperty(PassportConfig.PAYMENT_API_URL, payments.start());
    }

    @AfterClass
    public static void stopFront() {
        // Each stub is stopped and its property cleared, so a later test class starts with the
        // properties unset.
        front.stop();
        System.clearProperty(PassportConfig.WEB_FRONT_URL);
        payments.stop();
        System.clearProperty(PassportConfig.PAYMENT_API_URL);
    }

    @Before
    public void openLauncher() {
        // A fresh app-wide result controller: a screen that an earlier test left open would take this screen's requests.
        registry.AppRegistry.appComponent = new graph.AppGraph(new platform.activity.result.ExternalActivityResultController(), "agent");
        shadowOf(Looper.getMainLooper()).idle();
        launcher = Robolectric.buildActivity(PlatformActivity.class).setup();
        activity = launcher.get();
        // Runs the work the screen posted during setup before its view tree is searched for the
        // web view.
        shadowOf(Looper.getMainLooper()).idle();
        // The first web view in the tree is the main one, because windows opened later are
        // appended after it, as the new-window test shows.
        web = mainWebView(activity.getWindow().getDecorView());
        // This is the object registered under INTERFACE_NAME, read back from the shadow web view;
        // calling it takes the page's place.
        bridge = (JsNativeApi) shadowOf(web).getJavascriptInterface(JsNativeApi.INTERFACE_NAME);
    }

    @After
    public void tearDown() throws Exception {
        // The app-wide result controller outlives the screen: its ended screen no longer takes the requests.
        launcher.pause().stop().destroy();
        // Cleared so nothing reaches this test's graph; the next openLauncher installs a new one.
        registry.AppRegistry.appComponent = null;
        // The deeplink handler's intent observer is shared per process: end the one this screen started.
        java.lang.reflect.Field observer = deeplink.DeeplinkHandler.class.getDeclaredField("observerJob");
        observer.setAccessible(true);
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) observer.get(null);
        if (job != null) {
            job.cancel(null);
        }
        observer.set(null, null);
        // Only tests that signed in through the account module created these, and the two are
        // stopped together.
        if (accountProcess != null) {
            accountProcess.stop();
            accounts.stop();
        }
    }

    /**
     * Searches depth-first in child order and returns the first WebView it meets, or null when the
     * tree has none.
     */
    private static WebView mainWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = mainWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The reply the screen evaluated in the page for this call id, waiting for the call's coroutine. */
    private String reply(String id) throws InterruptedException {
        // Polls every 20 ms for up to ten seconds, idling the main looper each round so that
        // posted evaluations run.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the most recently evaluated script is looked at, so a test awaits each call's
            // reply before making another call that evaluates script.
            String js = shadowOf(web).getLastEvaluatedJavascript();
            // The id is matched with its quotes and both commas, so id "1" does not match a reply
            // for "12".
            if (js != null && js.startsWith("window.__pridetia.resolve(") && js.contains(",\"" + id + "\",")) {
                return js;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no reply to call " + id);
    }

    private String page(String name, String id, String args) throws InterruptedException {
        bridge.call(name, id, args);
        return reply(id);
    }

    private static String resolved(String name, String id, String value, boolean error) {
        // value is raw JSON text and error a boolean: resolved(LOGIN, "3", "null", false) gives
        // window.__pridetia.resolve("pridetia.private.portalAuth.login","3",null,false).
        return "window.__pridetia.resolve(\"" + name + "\",\"" + id + "\"," + value + "," + error + ")";
    }

    /** What the screen started for a result, once the call's coroutine has run. */
    private ShadowActivity.IntentForResult startedForResult() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        ShadowActivity.IntentForResult next;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // Takes the next request from the shadow's queue, so successive calls return different
            // requests; the loop sleeps only while the queue is empty.
            next = shadowOf(activity).getNextStartedActivityForResult();
            if (next == null) {
                Thread.sleep(20);
            }
        } while (next == null && System.currentTimeMillis() < deadline);
        // After ten seconds with no request, the test fails here instead of returning null.
        assertNotNull("nothing started for a result", next);
        return next;
    }

    private static final String LOGIN = "pridetia.private.portalAuth.login";

    /**
     * Starts the account stand-in at the settings, signs ivan in through the account module and gives
     * him to the page's login call of this id on the sign-in screen's result.
     */
    private Uid ivanSignsInOnThePage(String id) throws Exception {
        accounts = new AccountBackend();
        accounts.namesPassportHost = false;
        // The account process talks to the backend at the URL its start returned.
        accountProcess = new AccountProcess(accounts.start());
        accounts.addAccount("ivan", "secret");
        // The account is signed in through the account module first, so the page's login call only
        // needs the sign-in screen's result.
        Uid uid = accountProcess.login("ivan", "secret");
        bridge.call(LOGIN, id, "[]");
        // An OK result whose data is the result intent built from a LoggedInResult for that
        // account, as the sign-in screen would return it.
        shadowOf(activity).receiveResult(startedForResult().intent, Activity.RESULT_OK, IntentCreator.createResultIntent(
                new LoginResult.LoggedInResult(uid, accountProcess.api.getAccountByUid(uid), 1, null, 0)).getData());
        return uid;
    }

    @Test
    public void loginAndTheUserAnswerThePageWithTheAccountDelegatesOutcome() throws Exception {
        bridge.call(LOGIN, "3", "[]");
        ShadowActivity.IntentForResult signIn = startedForResult();
        // 1001 is the request code asserted for the sign-in screen, which is the account module's
        // GlobalRouterActivity.
        assertEquals(1001, signIn.requestCode);
        assertEquals(GlobalRouterActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // Cancelling the sign-in answers null without an error, and getUserInfo stays null because
        // nobody is signed in.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertEquals(resolved(LOGIN, "3", "null", false), reply("3"));
        assertEquals(resolved("pridetia.private.portalAuth.getUserInfo", "4", "null", false),
                page("pridetia.private.portalAuth.getUserInfo", "4", "[]"));

        bridge.call(LOGIN, "5", "[]");
        signIn = startedForResult();
        // An OK result without data has no account to read, so the call fails with that error
        // text.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        assertEquals(resolved(LOGIN, "5", "\"User account not found\"", true), reply("5"));

        // An account signed in through the account module: the login opens its web session, and the page gets the user.
        Uid uid = ivanSignsInOnThePage("6");
        // Only the start of the user object is fixed, so fields after login are free; this
        // account's first name comes out empty.
        String user = "{\"uid\":\"" + uid.value + "\",\"firstName\":\"\",\"login\":\"ivan\"";
        String login = reply("6");
        assertTrue(login, login.startsWith("window.__pridetia.resolve(\"" + LOGIN + "\",\"6\"," + user));
        String known = page("pridetia.private.portalAuth.getUserInfo", "7", "[]");
        assertTrue(known, known.contains(user));
    }

    private static final String LOGOUT = "pridetia.private.portalAuth.logout";

    /** The view that shows this text, or null. */
    private static View withText(View view, CharSequence text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void logoutEndsTheWebSessionThenDropsTheAccountOnThePassportScreen() throws Exception {
        Uid uid = ivanSignsInOnThePage("20");
        // The login reply is awaited before the next call, since reply looks only at the last
        // evaluated script.
        reply("20");
        assertEquals(resolved("pridetia.private.portalAuth.updateSession", "21", "null", false),
                page("pridetia.private.portalAuth.updateSession", "21", "[]"));
        // By now the cookie store holds a Session_id cookie for the front URL, and the backend
        // must name the signed-in uid as its owner.
        String cookies = CookieManager.getInstance().getCookie(front.url());
        // Cookies come as name=value pairs split by semicolons; the regex keeps the Session_id
        // value up to the next semicolon. With no such cookie, the whole string stays and the
        // owner check fails.
        String sessionId = cookies.replaceAll(".*Session_id=([^;]*).*", "$1");
        assertEquals(Long.valueOf(uid.value), accounts.sessionOwner(sessionId));

        // The logout page of the frontend setting ends the browser's web session, then the account module's sheet opens.
        bridge.call(LOGOUT, "22", "[]");
        ShadowActivity.IntentForResult logout = startedForResult();
        // 1005 is the request code asserted for logout. The session's owner is already gone at
        // this point, before any result comes back.
        assertEquals(1005, logout.requestCode);
        assertNull(accounts.sessionOwner(sessionId));
        // Robolectric does not launch started activities, so the router, and then the sheet it
        // starts, are built by hand from the recorded intents.
        GlobalRouterActivity router = Robolectric.buildActivity(GlobalRouterActivity.class, logout.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult toSheet = shadowOf(router).getNextStartedActivityForResult();
        Activity sheet = Robolectric.buildActivity(LogoutBottomsheetActivity.class, toSheet.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View thisApp = withText(sheet.getWindow().getDecorView(), application.getString(com.yandex.passport.R.string.passport_logout_this_app));
        // Climbs from the text view to its nearest ancestor with a click listener, which is the
        // view that takes the tap.
        while (!thisApp.hasOnClickListeners()) {
            thisApp = (View) thisApp.getParent();
        }
        thisApp.performClick();
        // Waits for the sheet to finish and hands its result to the router, then passes the
        // router's result to the main screen in the same way.
        AccountProcess.await(sheet::isFinishing);
        shadowOf(router).receiveResult(toSheet.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        AccountProcess.await(router::isFinishing);
        shadowOf(activity).receiveResult(logout.intent, shadowOf(router).getResultCode(), shadowOf(router).getResultIntent());
        // A completed logout answers null. Afterwards getUserInfo is null, and a second logout
        // fails because there is no uid.
        assertEquals(resolved(LOGOUT, "22", "null", false), reply("22"));
        assertEquals(resolved("pridetia.private.portalAuth.getUserInfo", "23", "null", false),
                page("pridetia.private.portalAuth.getUserInfo", "23", "[]"));
        assertEquals(resolved(LOGOUT, "24", "\"Has no uid to logout\"", true), page(LOGOUT, "24", "[]"));
    }

    @Test
    public void logoutLeftOnThePassportScreenKeepsTheAccountAndTellsThePage() throws Exception {
        ivanSignsInOnThePage("30");
        reply("30");
        page("pridetia.private.portalAuth.updateSession", "31", "[]");

        bridge.call(LOGOUT, "32", "[]");
        // Cancelling the account module's screen keeps the account: the call fails, and
        // getUserInfo still answers with a user.
        shadowOf(activity).receiveResult(startedForResult().intent, Activity.RESULT_CANCELED, null);

        assertEquals(resolved(LOGOUT, "32", "\"Passport logout did not complete\"", true), reply("32"));
        assertNotEquals(resolved("pridetia.private.portalAuth.getUserInfo", "33", "null", false),
                page("pridetia.private.portalAuth.getUserInfo", "33", "[]"));
    }

    private void signIn(long uid) {
        // Writes only the uid into the account preferences, using commit so the value is stored
        // before the next call; no token is written with it.
        application.getSharedPreferences("passport_creds", Context.MODE_PRIVATE).edit().putLong("KEY_UID", uid).commit();
    }

    private static final String BIND_PHONE = "pridetia.private.portalAuth.bindPhone";

    @Test
    public void phoneBindingAnswersItsOutcome() throws Exception {
        // With no uid stored, both phone binding and session update fail with their error texts.
        assertEquals(resolved(BIND_PHONE, "6", "\"Have no account uid, authorization is needed\"", true),
                page(BIND_PHONE, "6", "[\"+79990001122\"]"));
        assertEquals(resolved("pridetia.private.portalAuth.updateSession", "7", "\"user is not authorized\"", true),
                page("pridetia.private.portalAuth.updateSession", "7", "[]"));

        signIn(4242L);
        bridge.call(BIND_PHONE, "8", "[\"+79990001122\"]");
        ShadowActivity.IntentForResult binding = startedForResult();
        // 1002 is the request code asserted for phone binding; an OK result carrying the
        // phone-number extra answers null.
        assertEquals(1002, binding.requestCode);
        shadowOf(activity).receiveResult(binding.intent, Activity.RESULT_OK, new Intent().putExtra("phone-number", "+79990001122"));
        assertEquals(resolved(BIND_PHONE, "8", "null", false), reply("8"));

        bridge.call(BIND_PHONE, "9", "[\"+79990001122\"]");
        // A cancelled binding answers with an error rather than null.
        shadowOf(activity).receiveResult(startedForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(resolved(BIND_PHONE, "9", "\"User cancelled phone binding\"", true), reply("9"));
    }

    @Test
    public void linkOpensInANewWindowAndThePageReturnsToTheMainOne() throws Exception {
        // New windows are added to the main web view's parent, so its last child is the newest
        // window.
        ViewGroup windows = (ViewGroup) web.getParent();
        assertEquals(resolved("pridetia.app.openLinkInNewWindow", "10", "null", false),
                page("pridetia.app.openLinkInNewWindow", "10", "[\"" + front.url() + "menu\"]"));
        WebView window = (WebView) windows.getChildAt(windows.getChildCount() - 1);
        assertEquals(front.url() + "menu", shadowOf(window).getLastLoadedUrl());
        assertEquals(View.VISIBLE, window.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // Without a link no window opens.
        page("pridetia.app.openLinkInNewWindow", "11", "[]");
        // The last child is still the earlier window, so no window was added.
        assertEquals(window, windows.getChildAt(windows.getChildCount() - 1));

        assertEquals(resolved("pridetia.app.popToMainWindow", "12", "null", false), page("pridetia.app.popToMainWindow", "12", "[]"));
        // Popping starts this screen again with FLAG_ACTIVITY_CLEAR_TOP, removes the extra window
        // and shows the main web view again.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatformActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(-1, windows.indexOfChild(window));
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void ratingRequestIsAnsweredAndClosingEndsTheScreen() throws Exception {
        assertEquals(resolved("pridetia.app.requestUserRating", "13", "null", false),
                page("pridetia.app.requestUserRating", "13", "[]"));

        // No reply is awaited for close; one idle of the main looper is enough for the screen to
        // start finishing.
        bridge.call("pridetia.app.close", "14", "[]");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private void setLocationEnabled(boolean enabled) {
        // Sets the enabled state on the shadow location manager, which decides the answers below.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(enabled);
    }

    @Test
    public void locationCallsAnswerWhetherThePageMayUseTheLocation() throws Exception {
        String request = "pridetia.app.requestLocationPermission";
        setLocationEnabled(true);
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With location on and fine location granted, the request answers true.
        assertEquals(resolved(request, "15", "true", false), page(request, "15", "[]"));

        String enable = "pridetia.app.tryToEnableGeolocation";
        setLocationEnabled(false);
        bridge.call(enable, "16", "[]");
        // With location off, the screen opens the location source settings for a result.
        ShadowActivity.IntentForResult settings = startedForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Location is switched on before the result arrives. The reply is true although the result
        // code is RESULT_CANCELED, so the answer follows the location state and not the result
        // code.
        setLocationEnabled(true);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(resolved(enable, "16", "true", false), reply("16"));

        // The user refuses the permission.
        shadowOf(application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        bridge.call(request, "17", "[]");
        // With the permission denied, the screen requests it with REQUEST_LOCATION_PERMISSION. The
        // test then denies both entries, and the reply is false without an error.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JsPermissionsHandler.REQUEST_LOCATION_PERMISSION, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(JsPermissionsHandler.REQUEST_LOCATION_PERMISSION, JsPermissionsHandler.Companion.getLOCATION_PERMISSIONS(),
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(resolved(request, "17", "false", false), reply("17"));
    }

    private static final String UNBIND = "pridetia.private.payments.unbindCard";

    @Test
    public void cardUnbindingAnswersTheErrorWithNobodySignedInAndUnbindsTheSignedInUsersCard() throws Exception {
        // The card is stored under token oauth-1. With no token in the preferences, the unbind
        // fails and the screen stays open.
        String cardId = payments.addCard("oauth-1", "5555555555554444").id;
        assertEquals(resolved(UNBIND, "18", "\"Unable to unbind the card\"", true), page(UNBIND, "18", "[\"" + cardId + "\",\"merchant-1\"]"));
        assertFalse(activity.isFinishing());

        // The signed-in user's card goes at the card API of the setting.
        application.getSharedPreferences("passport_creds", Context.MODE_PRIVATE).edit().putString("KEY_AUTH_TOKEN", "oauth-1").commit();
        // The stored token now matches the card's owner, so the unbind answers null and the stub
        // no longer holds the card.
        assertEquals(resolved(UNBIND, "19", "null", false), page(UNBIND, "19", "[\"" + cardId + "\",\"merchant-1\"]"));
        assertNull(payments.card(cardId));
    }
}

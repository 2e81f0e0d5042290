/*
 * Drives WebViewActivity under Robolectric against a local AccountBackend stub. setUp starts the
 * stub, points a ClientChooser at its URL and installs a proxy DI component whose only answer is a
 * WebCaseFactory built on that chooser. restoration() opens the login web case for a fixed login,
 * and the tests feed URLs straight to the activity's webViewClient to see which URLs it keeps and
 * what result it finishes with. tearDown stops the stub, clears cookies and removes the component,
 * because both CookieManager and PassportDi are process-wide.
 */
package com.yandex.passport.internal.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;

import backendstub.AccountBackend;

import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Cookie;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.network.client.BackendClientTest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;

import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The generic web screen: a web case's page, and what reaching its return URL hands back. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountBackend backend = new AccountBackend();
    private String url;

    @Before
    public void setUp() throws Exception {
        url = backend.start();
        AuthProperties properties = new AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build();
        // The chooser gets its URLs from FixedUrls over the stub's address, which is why the test
        // below expects the loaded page on the stub's authority.
        ClientChooser chooser = new ClientChooser(new OkHttpClient(), new BackendClientTest.FixedUrls(url), properties,
                new ContextUtils(context, new LocaleHelper(properties)), null);
        WebCaseFactory factory = new WebCaseFactory(chooser);
        // A dynamic proxy stands in for the whole component: getWebCaseFactory returns the factory
        // and every other method returns null.
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PassportProcessGlobalComponent.class},
                (proxy, method, args) -> method.getName().equals("getWebCaseFactory") ? factory : null);
        // The latch is counted down only after the component field has been assigned.
        PassportDi.latch.countDown();
    }

    @After
    public void tearDown() {
        backend.stop();
        // The shared CookieManager keeps cookies across tests; clearing them stops one test's
        // Session_id from reaching the next test's return URL.
        CookieManager.getInstance().removeAllCookies(null);
        PassportDi.passportProcessGlobalComponent = null;
    }

    /** The password screen's "forgot password" page, as its click handler opens it. */
    private WebViewActivity restoration() {
        // The login travels under key-login and shows up as the page's login query parameter.
        Bundle data = new Bundle();
        data.putString("key-login", "ivan");
        Intent intent = WebViewActivity.createIntent(Environment.PRODUCTION, context, ThemeMode.LIGHT, WebCaseFactory.LOGIN, data);
        // setup() takes the activity through creation and resume, so the page has already been
        // loaded when this returns.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void restorationPageHandsItsSessionCookieBackOnTheReturnUrl() {
        WebViewActivity activity = restoration();
        // The stub's address plus /closewebview, which the page receives as retpath.
        String returnUrl = url + "/closewebview";
        Uri loaded = Uri.parse(shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(Uri.parse(url).getAuthority(), loaded.getAuthority());
        assertEquals("/restoration", loaded.getPath());
        assertEquals("ivan", loaded.getQueryParameter("login"));
        assertEquals(returnUrl, loaded.getQueryParameter("retpath"));

        // A page on the way is the web view's own.
        assertFalse(activity.webViewClient.shouldOverrideUrlLoading(activity.webView, url + "/restoration/phone"));
        assertFalse(activity.isFinishing());

        // The cookie has to be in place before the return URL is reached, because the Cookie in
        // the result carries its value.
        CookieManager.getInstance().setCookie(returnUrl, "Session_id=3:abc");
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView, returnUrl + "?status=ok"));
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Cookie cookie = shadow.getResultIntent().getParcelableExtra("webview-result");
        assertEquals("3:abc", cookie.getSessionId());
        assertEquals(Environment.PRODUCTION, cookie.getEnvironment());
        assertEquals(Uri.parse(url).getHost(), cookie.host());
    }

    @Test
    public void returnUrlWithoutSessionEndsCancelled() {
        WebViewActivity activity = restoration();
        // tearDown cleared all cookies, so no Session_id exists here and reaching the return URL
        // alone ends the screen cancelled.
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView, url + "/closewebview"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}

/*
 * Runs the SAML single sign-on step in two phases that share the track and the results stream.
 * startBrowser posts an intent factory for the SAML page. onBrowserResult checks what the browser
 * returned, stores the track id on the track and posts a Success with the frontend page for that
 * track. onWebViewUrl then watches that page in a web view and, once it reaches the frontend
 * return url, turns its cookies into a Cookie and starts SamlSsoAuthorization. track must already
 * hold a track before a successful browser result arrives, since withTrackId is called on it.
 */
package com.yandex.passport.internal.ui.domik.samlsso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;

import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.Cookie;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.ui.browser.BrowserUtils;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.util.ValueLiveData;
import com.yandex.passport.internal.ui.webview.webcases.WebCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;

import ii.Intrinsics;

import kotlinx.coroutines.i_2;

import java.util.Locale;

public final class SamlSsoViewModel extends DomikBaseViewModel {
    /**
     * The constructor does not set this; onBrowserResult replaces it with a copy that carries the
     * returned track id.
     */
    public AuthTrack track;
    public final SamlSsoCallback callback;
    public final ClientChooser clientChooser;
    /**
     * Last browser uri that passed the return-url check, stored even when it then turns out to
     * lack a track id.
     */
    public Uri resultUri;
    /**
     * Intents for the host to launch, each built lazily from a context and tagged with a request
     * code.
     */
    public final ValueLiveData<IntentFactory> messages = new ValueLiveData<>();
    public final ValueLiveData<SamlSsoResult> results = new ValueLiveData<>();
    public final AuthByCookieUseCase authByCookieUseCase;
    public final LoginProperties loginProperties;
    /**
     * Built from the context language; only its language code is used when the frontend page uri
     * is built.
     */
    public final Locale locale;
    /** The request code of the browser that shows the SAML login page. */
    public static final int REQUEST_BROWSER = 1;

    public SamlSsoViewModel(LoginProperties loginProperties, ContextUtils contextUtils, ClientChooser clientChooser, AuthByCookieUseCase authByCookieUseCase, SamlSsoCallback samlSsoCallback) {
        Intrinsics.f("loginProperties", loginProperties);
        Intrinsics.f("contextUtils", contextUtils);
        Intrinsics.f("clientChooser", clientChooser);
        Intrinsics.f("authByCookieUseCase", authByCookieUseCase);
        this.loginProperties = loginProperties;
        this.clientChooser = clientChooser;
        this.authByCookieUseCase = authByCookieUseCase;
        this.callback = samlSsoCallback;
        this.locale = new Locale(contextUtils.getLanguage());
    }

    /** The SAML login page opens in the browser, which comes back to the app's return url. */
    public final void startBrowser(String authUrl) {
        // The factory waits for a context before it creates the intent, and the REQUEST_BROWSER
        // code lets the browser's answer be matched to this launch.
        messages.l(new IntentFactory(context -> BrowserUtils.createBrowserIntent(context, Uri.parse(authUrl), null, true), REQUEST_BROWSER));
    }

    /**
     * The browser came back with the track of the SAML login; the passport page of that track
     * signs it in on the web (Success carries that page for the step's web view).
     */
    public final void onBrowserResult(Context context, int resultCode, Intent data) {
        Uri uri = data != null ? data.getData() : null;
        // A cancelled browser and a result without a data uri both end as BrowserAuthFailed.
        if (resultCode != Activity.RESULT_OK || uri == null) {
            results.l(SamlSsoResult.BrowserAuthFailed.INSTANCE);
            return;
        }
        Uri returnUrl = BrowserUtils.getReturnUrl(context);
        // Scheme and authority are compared case-insensitively. String.valueOf turns a missing
        // part of the returned uri into the text "null", so such a uri fails the check instead of
        // throwing, and the result is MalformedUrl with reason "return url malformed".
        if (!returnUrl.getScheme().equalsIgnoreCase(String.valueOf(uri.getScheme()))
                || !returnUrl.getAuthority().equalsIgnoreCase(String.valueOf(uri.getAuthority()))) {
            results.l(new SamlSsoResult.MalformedUrl("return url"));
            return;
        }
        resultUri = uri;
        String trackId = uri.getQueryParameter("track_id");
        if (trackId == null) {
            results.l(SamlSsoResult.TrackIdMissing.INSTANCE);
            return;
        }
        track = track.withTrackId(trackId);
        // The page uri comes from the frontend client of the primary environment, built from the
        // track id and the locale's language code.
        results.l(new SamlSsoResult.Success(clientChooser.getFrontendClient(getEnvironment()).buildUri(trackId, locale.getLanguage())));
    }

    /**
     * The web view reached the passport's return url: the session cookie it holds there signs the
     * account in on the track. Other urls stay in the web view.
     */
    public final boolean onWebViewUrl(String url) {
        // This is the frontend client's return url, which is not the browser return url checked in
        // onBrowserResult.
        Uri returnUrl = clientChooser.getFrontendClient(getEnvironment()).getReturnUrl();
        Uri uri = Uri.parse(url);
        // Returning false leaves every other url to load normally in the web view.
        if (!WebCase.matchesUri(uri, returnUrl)) {
            return false;
        }
        String cookies = CookieManager.getInstance().getCookie(url);
        // With no cookies for the url, the passport side did not sign in; the url still counts as
        // handled.
        if (cookies == null) {
            results.l(SamlSsoResult.PassportSideAuthFailed.INSTANCE);
            return true;
        }
        // The inner Cookie only parses the raw cookie string to get the session id. The outer one
        // carries that id with the same environment, url and raw cookies.
        Cookie cookie = new Cookie(getEnvironment(), url, new Cookie(getEnvironment(), url, null, cookies).sessionIdOrNull(), cookies);
        // Progress is switched on before the authorization starts; the authorization runs in
        // SamlSsoAuthorization, given this view model and the cookie.
        showProgressData.l(Boolean.TRUE);
        i_2.b(c5.g_2.o(this), null, new SamlSsoAuthorization(this, cookie), 3);
        return true;
    }

    /**
     * The frontend client and the cookies both use the primary environment from the login filter.
     */
    public final Environment getEnvironment() {
        return loginProperties.filter.primaryEnvironment;
    }
}

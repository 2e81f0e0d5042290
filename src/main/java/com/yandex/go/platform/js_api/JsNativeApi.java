/*
 * Bridges a WebView page to native handlers: the constructor registers each handler under a dotted
 * name in a namespace tree, exposes this object to the page as pridetiaNative, and injects a
 * script each time the loading listener reports a finished page. The injected prelude gives each
 * call an id and keeps that promise's resolve and reject under it. call parses the arguments,
 * finds the handler and runs it, and respond later evaluates window.__pridetia.resolve with the
 * same id to settle the promise. Names under pridetia.private. run only when the current page's
 * host equals appCredentials.host.
 */
package com.yandex.go.platform.js_api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ActivityPaymentStarter;
import app.api.CheckoutApi;
import app.api.MetricaReporter;
import app.api.ScreenTracker;
import app.api.SessionStore;
import app.api.TokenProvider;
import app.bridge.models.StatusSource;
import app.core.AppCredentials;
import app.core.PassportDelegate;
import app.jsbridge.BindCardHandler;
import app.jsbridge.UnbindCardHandler;
import app.jsbridge.VerifyCardHandler;
import app.jsbridge.BindPhoneHandler;
import app.jsbridge.ClosePageHandler;
import app.jsbridge.LocationCallsKt;
import app.jsbridge.RequestUserRatingContinuationKt;
import app.jsbridge.DropOtherWindowsHandler;
import app.jsbridge.ForceUpdateHandler;
import app.jsbridge.GetAdCampaignIdHandler;
import app.jsbridge.GetAuthTokenHandler;
import app.jsbridge.GetUserInfoHandler;
import app.jsbridge.GetDeviceIdHandler;
import app.jsbridge.GetPushTokenHandler;
import app.jsbridge.GetUuidHandler;
import app.jsbridge.LogoutHandler;
import app.jsbridge.JsFunction;
import app.jsbridge.JsAppLifecycle;
import app.jsbridge.JsHandler;
import app.jsbridge.JsStorage;
import app.jsbridge.LoginHandler;
import app.jsbridge.NamedNamespace;
import app.jsbridge.OpenLinkInBrowserHandler;
import app.jsbridge.OpenNewWebLinkHandler;
import app.jsbridge.OpenSettingsMenuHandler;
import app.jsbridge.ReadFromStorageCallback;
import app.jsbridge.ReportEventHandler;
import app.jsbridge.RootNamespace;
import app.jsbridge.SaveToStorageCoroutine;
import app.jsbridge.SettingsProvider;
import app.jsbridge.ShareContentHandler;
import app.jsbridge.SharingHelper;
import app.jsbridge.UpdateSessionHandler;
import app.jsbridge.WebViewReadyHandler;
import app.jsbridge.WindowNavigator;

import closing.ClosePlatformListener;

import com.yandex.go.platform.analytics.PlatformAnalytics;

import jsapi.JsAccountHandler;
import jsapi.JsActivityHandler;
import jsapi.JsServiceBridge;

import jsresult.ActivityResultJsApi;

import kotlinx.coroutines.CoroutineScope;
import loading.DefaultWebPageLoadingListener;
import loading.WebPageLoadingListener;
import pageload.LoadError;
import kotlinx.serialization.KSerializer;

import prefs.PreferenceStore;

import storage.PreferenceProvider;

import urls.UrlUtils;

import v5.PrefsWrapper;

import webanalytics.WebViewAnalytics;

/**
 * The native side of the web page's window.pridetia API: the handlers register under their JS names,
 * the page calls them through the "pridetiaNative" interface, and each reply goes back as a settled
 * promise.
 */
public final class JsNativeApi {
    public static final String INTERFACE_NAME = "pridetiaNative";

    /**
     * Page-side half of the protocol: n counts calls, p maps an id string to its resolve and
     * reject pair, and call turns each argument into a string before sending the JSON array.
     * resolve ignores an unknown or already settled id and deletes the entry before settling, so a
     * second reply for the same id does nothing. Example: the first call gets id "1", and
     * resolve(name,"1",v,false) fulfils it with v.
     */
    private static final String PRELUDE = "window.__pridetia={n:0,p:{},"
            + "call:function(name,args){var self=this,id=String(++this.n);"
            + "return new Promise(function(res,rej){self.p[id]={res:res,rej:rej};"
            + INTERFACE_NAME + ".call(name,id,JSON.stringify(Array.prototype.map.call(args,String)));});},"
            + "resolve:function(name,id,value,error){var p=this.p[id];if(!p)return;delete this.p[id];"
            + "if(error){p.rej(new Error(value));}else{p.res(value);}}};\n";

    public final Activity activity;
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final CoroutineScope scope;
    public final ActivityResultJsApi webViewApi;
    public final JsAccountHandler authController;
    public final CheckoutApi checkoutApi;
    public final JsPaymentsBridge jsBridge;
    public final JsServiceBridge webApiBridge;
    public final WindowNavigator navigator;
    public final WindowNavigator windowNavigator;
    public final JsActivityHandler activityHolder;
    public final JsAppLifecycle appLifecycle;
    public final WebView webView;
    public final TokenProvider tokenProvider;
    public final PlatformAnalytics analytics;
    public final PassportDelegate loginDelegate;
    public final AppCredentials appCredentials;
    public final SessionStore sessionStore;
    public final MetricaReporter metricaReporter;
    public final ActivityPaymentStarter activityPaymentStarter;
    public final StatusSource statusSource;
    public final ClosePlatformListener closePlatformListener;
    public final ScreenTracker screenTracker;
    public final WebViewAnalytics webViewAnalytics;
    public final SharingHelper sharing;
    public final JsStorage storage;
    public final SettingsProvider settings;
    /**
     * Root of the name tree that register fills, script renders and call searches; register is
     * private, so the tree is only built here in the constructor.
     */
    public final RootNamespace namespaces = new RootNamespace();
    /**
     * Work that touches the WebView, evaluateJavascript and getUrl, is posted through this
     * main-thread handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsNativeApi(Activity activity, CoroutineScope coroutineScope, ActivityResultJsApi webViewApi,
            JsAccountHandler authController, CheckoutApi checkoutApi, JsPaymentsBridge jsBridge,
            JsServiceBridge webApiBridge, WindowNavigator navigator, JsActivityHandler activityHolder,
            JsAppLifecycle appLifecycle, WebView webView, TokenProvider tokenProvider, PlatformAnalytics analytics,
            PassportDelegate loginDelegate, AppCredentials appCredentials, SessionStore sessionStore,
            MetricaReporter metricaReporter, ActivityPaymentStarter activityPaymentStarter, StatusSource statusSource,
            ClosePlatformListener closePlatformListener, ScreenTracker screenTracker,
            WebViewAnalytics webViewAnalytics) {
        this.activity = activity;
        // context and activity hold the same object, as do scope and coroutineScope, and navigator
        // and windowNavigator.
        this.context = activity;
        this.coroutineScope = coroutineScope;
        this.scope = coroutineScope;
        this.webViewApi = webViewApi;
        this.authController = authController;
        this.checkoutApi = checkoutApi;
        this.jsBridge = jsBridge;
        this.webApiBridge = webApiBridge;
        this.navigator = navigator;
        this.windowNavigator = navigator;
        this.activityHolder = activityHolder;
        this.appLifecycle = appLifecycle;
        this.webView = webView;
        this.tokenProvider = tokenProvider;
        this.analytics = analytics;
        this.loginDelegate = loginDelegate;
        this.appCredentials = appCredentials;
        this.sessionStore = sessionStore;
        this.metricaReporter = metricaReporter;
        this.activityPaymentStarter = activityPaymentStarter;
        this.statusSource = statusSource;
        this.closePlatformListener = closePlatformListener;
        this.screenTracker = screenTracker;
        this.webViewAnalytics = webViewAnalytics;
        this.sharing = new SharingHelper(activity, metricaReporter);
        // Reads and saves of the page go to one preferences file, so a read sees what was saved.
        PreferenceStore pageStore = PreferenceProvider.open(name -> activity.getSharedPreferences(name, Context.MODE_PRIVATE), "JsStorage");
        this.storage = new JsStorage(pageStore);
        // settings wraps the same pageStore object as storage rather than opening a second store.
        this.settings = new SettingsProvider(new PrefsWrapper(pageStore));
        // Each name is split on dots; e.g. pridetia.app.close puts a JsFunction named close under
        // the namespaces pridetia and app, and later names reuse those namespaces.
        register("pridetia.app.popToMainWindow", new DropOtherWindowsHandler(this));
        register("pridetia.app.openLinkInBrowser", new OpenLinkInBrowserHandler(this));
        register("pridetia.app.openLinkInNewWindow", new OpenNewWebLinkHandler(this));
        register("pridetia.app.shareContent", new ShareContentHandler(this));
        register("pridetia.app.reportGoalReached", new ReportEventHandler(this));
        register("pridetia.app.webViewReady", new WebViewReadyHandler(this));
        register("pridetia.app.getAdCampaignId", new GetAdCampaignIdHandler(this));
        register("pridetia.app.openSettingsMenu", new OpenSettingsMenuHandler(this));
        register("pridetia.app.forceUpdate", new ForceUpdateHandler(this));
        register("pridetia.app.close", new ClosePageHandler(this));
        // params are ignored for this call; only this bridge and the callback id reach
        // requestUserRating.
        register("pridetia.app.requestUserRating", (callbackId, params) -> kotlinx.coroutines.i_2.b(scope, null,
                (s, c) -> RequestUserRatingContinuationKt.requestUserRating(this, callbackId, (kotlin.coroutines.Continuation) c), 3));
        register("pridetia.app.requestLocationPermission", (callbackId, params) -> kotlinx.coroutines.i_2.b(scope, null,
                (s, c) -> LocationCallsKt.requestLocationPermission(this, callbackId, (kotlin.coroutines.Continuation) c), 3));
        register("pridetia.app.tryToEnableGeolocation", (callbackId, params) -> kotlinx.coroutines.i_2.b(scope, null,
                (s, c) -> LocationCallsKt.tryToEnableGeolocation(this, callbackId, (kotlin.coroutines.Continuation) c), 3));
        register("pridetia.private.portalAuth.getAuthToken", new GetAuthTokenHandler(this));
        register("pridetia.private.portalAuth.login", new LoginHandler(this));
        register("pridetia.private.portalAuth.getUserInfo", new GetUserInfoHandler(this));
        register("pridetia.private.portalAuth.updateSession", new UpdateSessionHandler(this));
        register("pridetia.private.portalAuth.bindPhone", new BindPhoneHandler(this));
        register("pridetia.private.portalAuth.logout", new LogoutHandler(this));
        register("pridetia.app.getUUID", new GetUuidHandler(this));
        register("pridetia.app.getDeviceId", new GetDeviceIdHandler(this));
        register("pridetia.app.getPushToken", new GetPushTokenHandler(this));
        register("pridetia.private.payments.bindCard", new BindCardHandler(this));
        register("pridetia.private.payments.unbindCard", new UnbindCardHandler(this));
        register("pridetia.private.payments.verifyCard", new VerifyCardHandler(this));
        // Unlike the location and rating calls, storage reads and saves hand the page's params to
        // the coroutine body along with the callback id.
        register("pridetia.private.storage.read", (callbackId, params) ->
                kotlinx.coroutines.i_2.b(scope, null, new ReadFromStorageCallback(this, callbackId, null, params), 3));
        register("pridetia.private.storage.save", (callbackId, params) ->
                kotlinx.coroutines.i_2.b(scope, null, new SaveToStorageCoroutine(this, callbackId, null, params), 3));
        // From here the page's JavaScript can invoke call on the object named pridetiaNative; only
        // methods marked @JavascriptInterface are reachable from the page.
        webView.addJavascriptInterface(this, INTERFACE_NAME);
        // Each page of the front gets window.pridetia once it has loaded.
        ((DefaultWebPageLoadingListener) appLifecycle.getWebPageLoadingListener()).listeners.add(new WebPageLoadingListener() {
            @Override
            public void onPageStarted(String url) {
            }

            @Override
            public void onPageFinished(String url) {
                // Injection repeats on every finished load because a newly loaded document no
                // longer has the earlier window.__pridetia or its pending promises.
                inject();
            }

            @Override
            public void onError(LoadError error) {
            }
        });
    }

    /**
     * Adds handler under its dotted JS name, making the namespaces on the way.
     */
    @SuppressWarnings("unchecked")
    private void register(String functionName, JsHandler handler) {
        // split takes a regex, so the dot is escaped; a name without dots gives a single part and
        // its function goes straight into the root children.
        String[] parts = functionName.split("\\.");
        java.util.LinkedHashMap children = namespaces.children;
        String prefix = null;
        // Every part but the last is a namespace level; prefix carries the parent's fullName into
        // each new NamedNamespace, starting from null at the root.
        for (int i = 0; i < parts.length - 1; i++) {
            Object child = children.get(parts[i]);
            // An existing NamedNamespace is reused; a missing entry, or a JsFunction already
            // stored under the same part, is replaced by a new namespace.
            if (!(child instanceof NamedNamespace)) {
                child = new NamedNamespace(parts[i], prefix);
                children.put(parts[i], child);
            }
            prefix = ((NamedNamespace) child).fullName;
            children = ((NamedNamespace) child).children;
        }
        String name = parts[parts.length - 1];
        // Registering the same full name twice keeps only the second function, since put
        // overwrites the key.
        children.put(name, new JsFunction(name, functionName, handler));
    }

    /**
     * The script that defines window.pridetia in the page; run once the page has loaded.
     */
    public String script() {
        // Rendered on each call, so the script reflects the tree as register left it.
        return PRELUDE + namespaces.render();
    }

    public void inject() {
        // WebView methods must run on the main thread, so the script is posted rather than
        // evaluated on the caller's thread; the result callback is null because nothing is read
        // back.
        mainHandler.post(() -> webView.evaluateJavascript(script(), null));
    }

    /**
     * The page's entry: runs the handler registered under functionName, or none when the name is
     * unknown; a private function runs only for a page on the web front's host, any other page gets
     * an error.
     */
    @JavascriptInterface
    public void call(String functionName, String callbackId, String paramsJson) {
        String[] params;
        try {
            // A null paramsJson is read as an empty array; the prelude sends every argument
            // already turned into a string. Example: ["a","1"] gives params {"a", "1"}.
            JSONArray array = new JSONArray(paramsJson == null ? "[]" : paramsJson);
            params = new String[array.length()];
            for (int i = 0; i < params.length; i++) {
                params[i] = array.getString(i);
            }
        } catch (JSONException e) {
            respondError(functionName, callbackId, "Malformed params");
            return;
        }
        JsHandler handler = namespaces.findHandler(functionName);
        // The check is on the name prefix, so the whole pridetia.private. subtree, auth, payments
        // and storage, needs a matching host.
        if (functionName.startsWith("pridetia.private.")) {
            // The web view gives its page's url on the main thread alone.
            mainHandler.post(() -> {
                // The url is read when the posted task runs, and the host that UrlUtils.host gives
                // for it must equal appCredentials.host exactly.
                if (appCredentials.host.equals(UrlUtils.host(webView.getUrl()))) {
                    handler.handle(callbackId, params);
                } else {
                    respondError(functionName, callbackId, "Not allowed for this page");
                }
            });
        } else {
            // Public functions run directly on the thread that delivered the JavaScript call, not
            // on the main thread.
            handler.handle(callbackId, params);
        }
    }

    public <T> void respond(String method, String callbackId, T value, KSerializer<T> serializer, boolean isError) {
        // A null value is written as the JavaScript literal null without using the serializer.
        String json = value == null ? "null" : yi.a_2.d.c(serializer, value);
        // method and callbackId are quoted as JSON strings, so any quote or backslash in them
        // stays inside the string literal; a null reply to id 7 of pridetia.app.close gives
        // window.__pridetia.resolve("pridetia.app.close","7",null,false).
        String js = "window.__pridetia.resolve(" + JSONObject.quote(method) + "," + JSONObject.quote(callbackId) + ","
                + json + "," + isError + ")";
        // Posted to the main thread like inject, so respond can be called from any thread,
        // including from handler coroutines.
        mainHandler.post(() -> webView.evaluateJavascript(js, null));
    }

    public void respondError(String method, String callbackId, String message) {
        // Errors travel as a string message with isError true, which the prelude turns into a
        // rejected promise holding an Error with that message.
        respond(method, callbackId, message, kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(
                kotlin.jvm.internal.StringCompanionObject.INSTANCE), true);
    }
}

/*
 * Builds a web case from the intent extras through the web case factory, then loads its URL with
 * its headers in a WebView. AuthWebViewClient reports page start, finish and errors, and
 * WebViewController switches between content, progress and the error layout. retry resets the
 * client's errorShown flag before reloading. The WebView's state is saved with the instance state
 * and restored instead of loading again. Back walks that history before leaving the activity.
 */
package com.yandex.passport.internal.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.passport.R;
import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.ui.webview.webcases.WebCase;

/**
 * Shows one web case in a WebView: its page, the loading progress and a retry screen on errors.
 */
public class WebViewActivity extends AppCompatActivity {
    public static final String KEY_ENVIRONMENT = "environment";
    public static final String KEY_WEB_CASE = "web-case";
    public static final String KEY_WEB_CASE_DATA = "web-case-data";
    public static final String KEY_THEME = "theme";
    public static final Companion Companion = new Companion();
    /** Read by the click dispatchers before they touch the activity. */
    public static final int INIT_MARKER = 0;
    public static final int MARKER = 0;

    public WebCase webCase;
    public WebView webView;
    public WebViewController viewController;
    public AuthWebViewClient webViewClient;

    /**
     * onCreate reads back the environment, the case type and the data stored under these keys.
     */
    public static Intent createIntent(Environment environment, Context context, ThemeMode theme, int webCaseType, Bundle data) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_ENVIRONMENT, environment);
        intent.putExtra(KEY_THEME, theme);
        intent.putExtra(KEY_WEB_CASE, webCaseType);
        intent.putExtra(KEY_WEB_CASE_DATA, data);
        return intent;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without extras there is no case type to build from, so the activity fails at once.
        if (extras == null) {
            throw new IllegalStateException("Bundle is null");
        }
        Environment environment = extras.getParcelable(KEY_ENVIRONMENT);
        // Missing case data becomes an empty bundle, so the factory always gets a bundle. A case
        // that needs keys, such as AccountWebCase, still throws when they are absent.
        Bundle data = extras.getBundle(KEY_WEB_CASE_DATA);
        webCase = PassportDi.getPassportProcessGlobalComponent().getWebCaseFactory()
                .create(extras.getInt(KEY_WEB_CASE), environment, data != null ? data : new Bundle());
        setContentView(R.layout.passport_activity_web_view);
        webView = findViewById(R.id.webview);
        // fullscreen is false, so showProgress makes the progress view visible.
        viewController = new WebViewController(webView, findViewById(R.id.progress),
                findViewById(R.id.layout_error), findViewById(R.id.button_back), false);
        findViewById(R.id.button_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.button_retry).setOnClickListener(v -> retry());
        // Opens the system settings screen through its action string.
        findViewById(R.id.button_settings).setOnClickListener(v -> startActivity(new Intent("android.settings.SETTINGS")));
        String title = webCase.getTitle(getResources());
        if (title != null) {
            setTitle(title);
        }
        webViewClient = new AuthWebViewClient(this, webCase, viewController);
        webView.setWebViewClient(webViewClient);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        // A first creation loads the case's URL with its headers; a recreation restores the saved
        // WebView state instead.
        if (savedInstanceState == null) {
            viewController.showProgress();
            webView.loadUrl(webCase.getUrl(), webCase.getHeaders());
        } else {
            webView.restoreState(savedInstanceState);
        }
    }

    /**
     * errorShown is cleared first so that the next page start and finish can switch the screen
     * again. showContent hides the error layout before showProgress puts the progress up.
     */
    public final void retry() {
        webViewClient.errorShown = false;
        viewController.showContent();
        viewController.showProgress();
        webView.reload();
    }

    @Override
    public void onBackPressed() {
        // webView stays null only if onCreate stopped before findViewById. Otherwise back goes
        // through the page history first.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView state in the same bundle that onCreate later passes to restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity's own teardown; it must not be used afterwards.
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Lets callers reach createIntent through the Companion instance; it only forwards to the
     * static method.
     */
    public static final class Companion {
        public final Intent createIntent(Environment environment, Context context, ThemeMode theme, int webCaseType, Bundle data) {
            return WebViewActivity.createIntent(environment, context, theme, webCaseType, data);
        }
    }
}

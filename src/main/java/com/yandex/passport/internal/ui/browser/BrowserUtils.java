/*
 * Builds the intents for the browser round trip. createBrowserIntent starts SocialBrowserActivity
 * with the page url and options as extras, and that activity turns them back into a view intent
 * through createViewIntent. Both sides read the extras under the three KEY_ names. getReturnUrl
 * gives the app-scheme uri that the page is expected to return on.
 */
package com.yandex.passport.internal.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opening a page in the user's browser and coming back: the return url is the app's own, which
 * SocialBrowserActivity receives.
 */
public final class BrowserUtils {
    public static final String KEY_URL = "url";
    public static final String KEY_BROWSER_PACKAGE = "browser-package";
    public static final String KEY_ONLY_BROWSERS = "only-browsers";

    private BrowserUtils() {
    }

    public static Uri getReturnUrl(Context context) {
        return new Uri.Builder().scheme(context.getPackageName()).authority("passport.browser").build();
    }

    /** True when no browser can open a web page. */
    public static boolean isUnsupported(PackageManager packageManager) {
        // Probes with a bare https uri, no package and browsers only; a null from resolveActivity
        // means nothing would handle the intent.
        return createViewIntent(Uri.parse("https://"), null, true).resolveActivity(packageManager) == null;
    }

    /** The intent that opens the url and gives back the return url as the result's data. */
    public static Intent createBrowserIntent(Context context, Uri uri, String browserPackage, boolean onlyBrowsers) {
        // The extras are read back in SocialBrowserActivity.onCreate; if they are missing there,
        // the package is null and onlyBrowsers is false.
        return new Intent(context, SocialBrowserActivity.class)
                .putExtra(KEY_URL, uri)
                .putExtra(KEY_BROWSER_PACKAGE, browserPackage)
                .putExtra(KEY_ONLY_BROWSERS, onlyBrowsers);
    }

    /** With onlyBrowsers an app that claims the url (not a browser) can't take it over. */
    public static Intent createViewIntent(Uri uri, String browserPackage, boolean onlyBrowsers) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE);
        if (browserPackage != null) {
            // An explicit package takes precedence, and onlyBrowsers is then ignored.
            intent.setPackage(browserPackage);
        } else if (onlyBrowsers) {
            // With a selector set, the system resolves against apps in the browser category, while
            // the intent that is delivered still carries the uri.
            intent.setSelector(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER));
        }
        return intent;
    }
}

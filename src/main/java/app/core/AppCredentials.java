/*
 * Holds the web front url, the host parsed from it and the app info, all fixed at construction.
 */
package app.core;

import android.net.Uri;

/**
 * The app's identity towards its web front: the host the front is served from and the app info.
 */
public final class AppCredentials {
    public final String url;
    public final String host;
    public final AppInfo appInfo;

    public AppCredentials(String url, AppInfo appInfo) {
        this.url = url;
        // Uri.parse gives a null host for a url without an authority, such as a bare path.
        this.host = Uri.parse(url).getHost();
        this.appInfo = appInfo;
    }
}

/*
 * Two failure kinds: Main is a shared singleton carrying no data, while Page carries the failed
 * Uri, which Failed.retry reloads.
 */
package pageload;

import android.net.Uri;

/**
 * Why a page of the web front failed: the main page, or another page at the given address.
 */
public abstract class LoadError {

    public static final class Main extends LoadError {
        public static final Main INSTANCE = new Main();
    }

    public static final class Page extends LoadError {
        public final Uri uri;

        public Page(Uri uri) {
            this.uri = uri;
        }
    }
}

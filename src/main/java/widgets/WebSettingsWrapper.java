/*
 * Applies WebSettingsAccess calls to one WebView's live WebSettings, with each method setting a
 * single fixed value.
 */
package widgets;

import android.webkit.WebSettings;

public final class WebSettingsWrapper implements WebSettingsAccess {
    public final WebSettings settings;

    public WebSettingsWrapper(WebSettings webSettings) {
        this.settings = webSettings;
    }

    @Override
    public final void disableContentAccess() {
        this.settings.setAllowContentAccess(false);
    }

    @Override
    public final void disableFileAccess() {
        this.settings.setAllowFileAccess(false);
    }

    @Override
    public final void enableJavaScript() {
        this.settings.setJavaScriptEnabled(true);
    }

    @Override
    public final void enableDomStorage() {
        this.settings.setDomStorageEnabled(true);
    }

    @Override
    public final void enableCache() {
        // LOAD_DEFAULT uses cached resources while their cache headers allow it and the network
        // otherwise.
        this.settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}

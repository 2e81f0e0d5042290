/*
 * Answers web-view resource requests by url and headers, and has a separate setup call.
 */
package webresources;

import android.webkit.WebResourceResponse;

import java.util.Map;

/**
 * Serves the web front's resources from the local cache; init loads the manifests and starts the
 * update.
 */
public interface WebResourcesProvider {
    WebResourceResponse interceptRequest(String url, Map<String, String> headers);
    void init();
}

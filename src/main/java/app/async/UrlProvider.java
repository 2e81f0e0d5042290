/*
 * A no-argument function that returns the URL given at construction each time it is invoked.
 */
package app.async;

import java.net.URL;

import kotlin.jvm.functions.Function0;

import ii.m_2;

public final class UrlProvider extends m_2 implements Function0 {
    public final URL url;

    public UrlProvider(URL url) {
        super(0);
        this.url = url;
    }

    @Override
    public final Object invoke() {
        return url;
    }
}

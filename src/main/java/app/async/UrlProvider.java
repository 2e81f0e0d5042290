package app.async;

import java.net.URL;

import hi.a_2;

import ii.m_2;

/**
 * Supplies the URL it was built with each time it is invoked.
 */
public final class UrlProvider extends m_2 implements a_2 {
    public final URL url;

    public UrlProvider(URL url) {
        this.url = url;
        super(0);
    }

    @Override
    public final Object invoke() {
        return url;
    }
}

/*
 * Checks the URL that RequestBuilder builds from a base URL, a relative path and query parameters.
 */
package com.yandex.passport.common.network;

import static org.junit.Assert.assertEquals;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

    @Test
    public void requestGoesToTheBaseUrlsHostPortAndPath() {
        RequestBuilder builder = new RequestBuilder("https://mobileproxy.example:8443/1/");
        builder.addRelativePath("/bundle/account/");
        builder.addQueryParameter("uid", "42");
        builder.addQueryParameter("skipped", null);

        HttpUrl url = builder.buildRequest().url();

        // The relative path's leading slash joins the base path /1/ without doubling it, and the
        // parameter with a null value is left out.
        assertEquals("https://mobileproxy.example:8443/1/bundle/account/?uid=42", url.toString());
    }
}

/*
 * Checks the Url helpers that split a URL string, find the port colon in an authority and test
 * validity.
 */
package com.yandex.passport.common.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlTest {

    @Test
    public void splitsBackendUrl() {
        String url = "https://mobileproxy.passport.yandex.net:8443/1/bundle";
        assertEquals("https", Url.getScheme(url));
        assertEquals("mobileproxy.passport.yandex.net", Url.getHost(url));
        assertEquals("/1/bundle", Url.getPath(url));
        String authority = Url.getAuthority(url);
        // The authority ends with :8443, which is five characters, so the colon sits at the length
        // minus 5.
        assertEquals(authority.length() - 5, Url.indexOfPortSeparator(authority));
    }

    @Test
    public void portSeparatorIgnoresIpv6AndUserInfo() {
        // Colons inside brackets, or before the @ of user info, are not port separators; in
        // [::1]:80 the colon after ] is at index 5.
        assertEquals(-1, Url.indexOfPortSeparator("[::1]"));
        assertEquals(-1, Url.indexOfPortSeparator("user:pass@host"));
        assertEquals(5, Url.indexOfPortSeparator("[::1]:80"));
    }

    @Test
    public void validNeedsSchemeAndHost() {
        assertTrue(Url.isValid("https://passport.yandex.ru/am"));
        assertFalse(Url.isValid("passport.yandex.ru"));
        assertFalse(Url.isValid("https://"));
    }
}

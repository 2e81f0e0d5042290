/*
 * Checks that restoring a QR URL adds uid, device id, app id and language, while parameters
 * already in the URL, such as track and uuid, keep their own values.
 */
package com.yandex.passport.internal.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.properties.AuthProperties;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlRestorerTest {
    @Test
    public void qrUrlGetsAccountDeviceAndLanguageButKeepsItsOwnValues() {
        Context context = RuntimeEnvironment.getApplication();
        // The device id device-1 comes from the identifiers supplier; the last two arguments are
        // null.
        AnalyticsHelper analyticsHelper = new AnalyticsHelper(context, () -> new AnalyticalIdentifiers("device-1", "uuid-1"), null, null);
        // Only the app id, the version and the ru locale are set, and the lang parameter is
        // expected to come from this locale.
        LocaleHelper localeHelper = new LocaleHelper(new AuthProperties(Collections.emptyMap(), Collections.emptyMap(), "app", "1.0", null, null,
                null, null, null, null, new Locale("ru"), null, null, null, null, null, null, null));
        ClientCredentials details = new ClientCredentials() {
            @Override public String getKey() { return "app.id"; }
            @Override public String getSecret() { return "1.0"; }
        };

        // The input already has track and uuid; uid 42 is expected back as the string "42".
        Uri restored = new UrlRestorer(context, analyticsHelper, localeHelper, details).restore(42L, "https://example.test/qr?track=t1&uuid=own");

        assertEquals("t1", restored.getQueryParameter("track"));
        assertEquals("42", restored.getQueryParameter("uid"));
        assertEquals("device-1", restored.getQueryParameter("device_id"));
        // The URL's own uuid wins over the analytics uuid-1.
        assertEquals("own", restored.getQueryParameter("uuid"));
        assertEquals("app.id", restored.getQueryParameter("app_id"));
        assertEquals("ru", restored.getQueryParameter("lang"));
    }
}

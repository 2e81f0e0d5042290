/*
 * Checks that the IdentifiersProvider built by AnalyticalIdentifiersFactory feeds
 * AnalyticsHelper's request parameters. The factory gets a context supplier and two suppliers that
 * return null. The params map built for an app id and a version must hold the provider's device id
 * and the analytics SDK's uuid for the context.
 */
package com.yandex.passport.internal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.analytics.IdentifiersProvider;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The analytics parameters of backend requests carry the analytics SDK's device id and uuid. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticalIdentifiersFactoryTest {
    @Test
    public void analyticsParamsCarryTheSdkIdentifiers() {
        Context context = RuntimeEnvironment.getApplication();
        // Only the context supplier returns a value; the other two return null.
        IdentifiersProvider identifiers = new AnalyticalIdentifiersFactory(new Object(), () -> context, () -> null, () -> null).get();
        Map<String, String> params = new AnalyticsHelper(context, identifiers, null, null).getAnalyticsParams("app", "1.0");

        // If both sides were null the next equality would still pass, so non-null is checked
        // first.
        assertNotNull(params.get("device_id"));
        assertEquals(params.get("device_id"), identifiers.getIdentifiers().deviceId);
        assertEquals(YandexMetricaInternal.getUuid(context), params.get("uuid"));
    }
}

/*
 * Checks the Builder override path for backend URLs. A host given without a scheme is read back
 * with https for the same source and environment. Another source stays unset, and a blank value
 * removes the entry.
 */
package com.yandex.passport.internal.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yandex.passport.api.EnvironmentHolder;
import com.yandex.passport.api.RequestSource;
import com.yandex.passport.internal.Environment;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseUrlOverridesTest {
    @Test
    public void hostGetsSchemeAndBlankClearsIt() {
        BaseUrlOverrides.Builder builder = new BaseUrlOverrides.Builder();
        Pair<RequestSource, EnvironmentHolder> key = new Pair<>(RequestSource.BACKEND, new EnvironmentHolder(Environment.TESTING));
        builder.createNetworkRequest("127.0.0.1:8080", key);
        BaseUrlOverrides overrides = new BaseUrlOverrides(builder.overrides);
        // The builder key wraps the environment in EnvironmentHolder, while the lookup pairs the
        // bare Environment, and both must match.
        assertEquals("https://127.0.0.1:8080", overrides.getOverride(new Pair(RequestSource.BACKEND, Environment.TESTING)));
        assertNull(overrides.getOverride(new Pair(RequestSource.FRONTEND, Environment.TESTING)));

        // A single-space value clears the entry written above.
        builder.createNetworkRequest(" ", key);
        assertNull(new BaseUrlOverrides(builder.overrides).getOverride(new Pair(RequestSource.BACKEND, Environment.TESTING)));
    }
}

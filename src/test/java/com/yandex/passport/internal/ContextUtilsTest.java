/*
 * Builds ContextUtils over the test application and a LocaleHelper with default auth properties,
 * then checks the environment name and UI language it reports.
 */
package com.yandex.passport.internal;

import static org.junit.Assert.assertEquals;

import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.properties.AuthProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An app not signed with a known certificate is neither production nor development. */
@RunWith(RobolectricTestRunner.class)
public class ContextUtilsTest {
    @Test
    public void unknownCertificateGivesUnknownEnvironmentAndResourceLanguage() {
        ContextUtils utils = new ContextUtils(RuntimeEnvironment.getApplication(), new LocaleHelper(new AuthProperties.Builder().build()));
        // The environment name is read through its delegate's getValue and comes out as unknown;
        // the UI language follows the test resources and is en.
        assertEquals("unknown", utils.environmentName$delegate.getValue());
        assertEquals("en", utils.getUiLanguage());
    }
}

/*
 * Checks how LoginResultParser.fromIntent turns a result code and the intent's extras into a
 * LoginResult subtype.
 */
package com.yandex.passport.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginResultParserTest {

    @Test
    public void openUrlResultCarriesUrlAndPurpose() {
        Intent data = new Intent()
                .putExtra("passport-result-url", "https://example.test/page")
                .putExtra("passport-result-purpose", "show");
        // With result code 42, the url and purpose extras come back unchanged in an OpenUrlResult.
        LoginResult result = LoginResult.LoginResultParser.fromIntent(data, 42);
        LoginResult.OpenUrlResult openUrl = (LoginResult.OpenUrlResult) result;
        assertEquals("https://example.test/page", openUrl.url);
        assertEquals("show", openUrl.purpose);
    }

    @Test
    public void otherCodesGiveCancelDismissOrFailure() {
        // Code 0 gives the cancelled singleton and 6 the dismissed one. Code 13 with an exception
        // extra gives a failure holding that same throwable. Code -1, which is Activity.RESULT_OK,
        // with no extras also gives a failure.
        assertSame(LoginResult.CancelledResult.INSTANCE, LoginResult.LoginResultParser.fromIntent(null, 0));
        assertSame(LoginResult.DismissedResult.INSTANCE, LoginResult.LoginResultParser.fromIntent(null, 6));
        IllegalStateException error = new IllegalStateException("boom");
        LoginResult failed = LoginResult.LoginResultParser.fromIntent(new Intent().putExtra("exception", error), 13);
        assertSame(error, ((LoginResult.FailedResult) failed).throwable);
        assertTrue(LoginResult.LoginResultParser.fromIntent(new Intent(), -1) instanceof LoginResult.FailedResult);
    }
}

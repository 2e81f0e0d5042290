/*
 * Checks AuthWebViewClient with ItemClickListener.trackCheckEnabled on. A return url without
 * track_id is intercepted, shows the track-invalid toast and leaves the case's result pending. The
 * same url with a track then completes that result. ReturnCase parses true from any url containing
 * status=ok and never reports itself finished.
 */
package com.yandex.passport.internal.ui.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yandex.passport.R;
import com.yandex.passport.internal.util.ItemClickListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import kotlinx.coroutines.CompletableDeferred;

/** The web screens' track check: with it on, only urls that carry a track go on to the return-url rules. */
@RunWith(RobolectricTestRunner.class)
public class AuthWebViewClientTest {

    private static final class ReturnCase extends WebCase<Boolean> {
        @Override
        public Boolean parseResult(String str) {
            return str.contains("status=ok");
        }

        @Override
        public String getUrl() {
            return "https://portal.example/finish";
        }

        @Override
        public String getWebAmUrl() {
            return getUrl();
        }

        @Override
        public boolean isFinished() {
            return false;
        }
    }

    @After
    public void tearDown() {
        // The flag is static, so it is reset after each test to keep it off for other tests in the
        // same JVM.
        ItemClickListener.trackCheckEnabled = false;
    }

    @Test
    public void urlWithoutTrackIsBlockedWhileTheCheckIsOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReturnCase webCase = new ReturnCase();
        WebViewLayout layout = new WebViewLayout(activity);
        AuthWebViewClient client = new AuthWebViewClient(activity, webCase, new WebViewController(layout), null, null);
        // The flag is set after the client is built, and the first call below shows it is read
        // when a url loads.
        ItemClickListener.trackCheckEnabled = true;

        assertTrue(client.shouldOverrideUrlLoading(layout.webView, "https://portal.example/finish?status=ok"));
        assertEquals(activity.getString(R.string.passport_error_track_invalid), ShadowToast.getTextOfLatestToast());
        CompletableDeferred result = webCase.getResult();
        assertFalse(result.isCompleted());

        // This is the same path and status as before, now with track_id, so parseResult gives true
        // and the pending result completes with it.
        assertTrue(client.shouldOverrideUrlLoading(layout.webView, "https://portal.example/finish?track_id=abc&status=ok"));
        assertEquals(Boolean.TRUE, result.getCompleted());
    }
}

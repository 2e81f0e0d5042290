/*
 * Builds a GooglePayHandler on a created Activity with a TESTING LibraryBuildConfig. It sets
 * pendingCallback directly and calls reportError twice, to check that only the first error reaches
 * the callback.
 */
package payments.googlepay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.async.ExceptionEvent;
import bindings.ServiceError;
import ixvolia.Callback;
import ixvolia.LibraryBuildConfig;
import payment.kit.CardNetworks;
import payment.kit.Environment;

@RunWith(RobolectricTestRunner.class)
public class GooglePayHandlerTest {
    @Test
    public void anErrorReachesThePendingRequestOnceOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        GooglePayHandler handler = new GooglePayHandler(activity, null, new LibraryBuildConfig(Environment.TESTING, "http://localhost/"), 663, new CardNetworks(GooglePayHandler.ALLOWED_NETWORKS));
        List<ExceptionEvent> errors = new ArrayList<>();
        handler.pendingCallback = new Callback<String, ExceptionEvent>() {
            @Override
            public void onSuccess(String value) {
            }

            @Override
            public void onError(ExceptionEvent error) {
                errors.add(error);
            }
        };
        // The first report uses up the pending callback, so "again" is never delivered. The
        // ServiceError's message text arrives as the message of an ExceptionEvent.
        handler.reportError(new ServiceError(2, 1, null, null, "declined"));
        handler.reportError(new ServiceError(2, 1, null, null, "again"));
        assertEquals(1, errors.size());
        assertEquals("declined", errors.get(0).getMessage());
    }
}

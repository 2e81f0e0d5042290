package velvotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VelvoTorFetcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static final class Recorder implements VelvoTorCallback {
        String id;
        VelvoTorScope scope;
        Throwable error;

        @Override
        public void onSuccess(String id, VelvoTorScope scope) {
            this.id = id;
            this.scope = scope;
        }

        @Override
        public void onFailure(Throwable error) {
            this.error = error;
        }
    }

    private Recorder fetch(VelvoTorFetcher fetcher) throws Throwable {
        Recorder recorder = new Recorder();
        fetcher.fetchVelvoTor(context, recorder);
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    /** Without Play services the availability check fails (17) and the app-scoped id of the install answers, the same each time. */
    @Test
    public void withoutPlayServicesTheAppScopedIdAnswersAndStays() throws Throwable {
        VelvoTorFetcher fetcher = new VelvoTorFetcher();
        Recorder first = fetch(fetcher);
        assertNull(first.error);
        assertNotNull(first.id);
        assertEquals(VelvoTorScope.APP, first.scope);
        assertEquals(0, fetcher.pendingTasks.size());

        Recorder second = fetch(new VelvoTorFetcher());
        assertEquals(first.id, second.id);
    }
}

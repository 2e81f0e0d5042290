/*
 * Checks the in-app review flow: whether a review is requested, how the review dialog is started,
 * and which metrics events follow. The reporter records, in one list, each event name and each
 * three-argument reportError as error: plus its message, so the tests compare the exact sequence.
 * The first test builds the launcher through the factory and enables Play services in the manifest
 * metadata, then completes a review request with a fake ReviewInfo. The second fails the request
 * and checks that only error events follow.
 */
package app.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import activity.result.factory.ActivityResultControllerFactory;
import app.api.MetricaReporter;
import platform.activity.result.ExternalActivityResultController;
import review.inapp.InAppReviewMetrics;
import review.inapp.ReviewFlowListener;
import w9.TaskCallback;

@RunWith(RobolectricTestRunner.class)
public class InAppReviewLauncherTest {
    private final List<String> events = new ArrayList<>();
    private final MetricaReporter reporter = new MetricaReporter() {
        @Override
        public void logError(String str, Throwable th) {
        }

        @Override
        public void reportError(String str, String str2, Throwable th) {
            events.add("error:" + str2);
        }

        @Override
        public void reportError(String str, Throwable th) {
        }

        @Override
        public void reportEvent(String str, Map<String, ? extends Object> map) {
            events.add(str);
        }
    };

    @Test
    public void reviewDialogIsLaunchedAndItsResultReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher constructor fits the factory interface, so the method reference serves as
        // the factory.
        ActivityResultControllerFactory factory = InAppReviewLauncher::new;
        InAppReviewLauncher launcher = factory.create(new ExternalActivityResultController(), new ExternalActivityResultController(), reporter);
        // The version tag that the Play services library puts into the manifest; without Google
        // Play services on the device no review is asked for.
        Bundle metaData = new Bundle();
        metaData.putInt("com.google.android.gms.version", GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
        launcher.requestReview(activity);
        // Requesting a review starts no activity by itself; the dialog appears only once the
        // listener handles the succeeded request.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // FakeReviewManager's task is already complete, so getResult gives a ReviewInfo without
        // waiting.
        ReviewInfo info = new FakeReviewManager(activity).requestReviewFlow().getResult();
        TaskCallback<ReviewInfo> request = new TaskCallback<>();
        request.succeed(info);
        new ReviewFlowListener(launcher.inAppReview, new t9.d_2(new t9.f_2(activity)), activity).b(request.a);
        // The listener started an activity for the succeeded request, and its intent carries the
        // confirmation intent and a receiver for the result.
        Intent dialog = shadowOf(activity).getNextStartedActivity();
        assertNotNull(dialog.getParcelableExtra("confirmation_intent"));
        ResultReceiver receiver = dialog.getParcelableExtra("result_receiver");
        // Sending result code -1 back through the receiver and idling the main looper yields a
        // single InAppReview.Done event.
        receiver.send(-1, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("InAppReview.Done"), events);
    }

    @Test
    public void failedReviewRequestIsReportedAsError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaskCallback<ReviewInfo> request = new TaskCallback<>();
        request.fail(new IllegalStateException("no store"));
        new ReviewFlowListener(new InAppReviewMetrics(reporter), new t9.d_2(new t9.f_2(activity)), activity).b(request.a);
        // A failed request starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The request error event comes first, then the reported error whose message is
        // fireInAppReview: failed.
        assertEquals(List.of("InAppReview.RequestError", "error:fireInAppReview: failed"), events);
    }
}

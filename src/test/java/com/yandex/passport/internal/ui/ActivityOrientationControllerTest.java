/*
 * Checks that orientation locks stack on one activity. Each lock sets SCREEN_ORIENTATION_LOCKED,
 * and the orientation the activity requested before the first lock returns only when the last lock
 * is closed. Both the sloth OrientationLocker's handle and the controller's own locks are covered.
 */
package com.yandex.passport.internal.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.yandex.passport.common.ResourceHandle;
import com.yandex.passport.internal.ui.sloth.OrientationLocker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityOrientationControllerTest {

    @Test
    public void slothLockHoldsOrientationUntilClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        OrientationLocker locker = new OrientationLocker(new ActivityOrientationController(activity));

        // While the handle is open, the activity stays locked in place of its sensor orientation.
        ResourceHandle handle = locker.getLocker();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.getRequestedOrientation());

        handle.close();
        // Closing the only lock restores the sensor setting requested before it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
    }

    @Test
    public void orientationComesBackOnlyWithTheLastLock() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityOrientationController controller = new ActivityOrientationController(activity);

        OrientationLock webCase = controller.request(ActivityOrientationController.OrientationRequest.WEBCASE);
        OrientationLock errorSlab = controller.lock(ActivityOrientationController.OrientationRequest.ERROR_SLAB);
        webCase.close();
        // Closing the same lock a second time does not count as closing another. The error slab
        // lock still holds, so the activity stays locked.
        webCase.close();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.getRequestedOrientation());

        errorSlab.close();
        // With both locks closed, the portrait request made before the first lock is restored.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}

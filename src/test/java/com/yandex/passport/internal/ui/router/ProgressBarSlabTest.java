/*
 * Checks that ProgressBarSlab's root holds one child, its progress bar, centred at its own width.
 */
package com.yandex.passport.internal.ui.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarSlabTest {

    @Test
    public void routerScreenShowsOnlyACentredProgressBar() {
        // The slab needs only some activity as context, so a bare resumed Activity is used.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressBarSlab slab = new ProgressBarSlab(activity);
        ViewGroup root = (ViewGroup) slab.getRoot();
        activity.setContentView(root);

        assertEquals(1, root.getChildCount());
        assertSame(slab.progressBar, root.getChildAt(0));
        // The cast also requires the root to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) slab.progressBar.getLayoutParams();
        assertEquals(Gravity.CENTER, params.gravity);
        // Wrap-content width keeps the bar at its own size, centred, rather than stretched across
        // the screen.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
    }
}

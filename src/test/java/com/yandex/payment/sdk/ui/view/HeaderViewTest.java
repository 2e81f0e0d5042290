/*
 * Tests HeaderView's buttons: setCloseButton(true, …) shows the close button and wires its action,
 * and setRightButton with null text hides the right button.
 */
package com.yandex.payment.sdk.ui.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class HeaderViewTest {
    @Test
    public void closeButtonRunsItsActionOncePerClick() {
        HeaderView header = new HeaderView(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda count clicks, because captured locals must be
        // effectively final.
        int[] calls = {0};
        header.setCloseButton(true, () -> {
            calls[0]++;
            return Unit.INSTANCE;
        });
        assertEquals(View.VISIBLE, header.closeButton.getVisibility());
        header.closeButton.performClick();
        assertEquals(1, calls[0]);
    }

    @Test
    public void missingRightButtonTextHidesIt() {
        HeaderView header = new HeaderView(RuntimeEnvironment.getApplication());
        header.setRightButton(null, () -> Unit.INSTANCE);
        // GONE, not INVISIBLE: with null text the button takes no space in the layout.
        assertEquals(View.GONE, header.rightButton.getVisibility());
    }
}

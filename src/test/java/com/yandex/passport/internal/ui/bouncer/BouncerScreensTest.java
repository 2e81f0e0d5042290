/*
 * Tests the bouncer's views inside an activity opened over one stored account. The first test
 * checks that the slot is the root's first child and presents a WrongAccountSlab there. It then
 * checks the slab's texts and that its back button emits exactly one RestartBouncerWish, collected
 * from the wish source. The other two tests lay out the error views in a fixed square and compare
 * their children's bounds.
 */
package com.yandex.passport.internal.ui.bouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.bouncer.error.BouncerErrorView;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabView;
import com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import slab.SuspendBlock;

@RunWith(RobolectricTestRunner.class)
public class BouncerScreensTest {

    /**
     * Both dimensions are measured exactly at 1000 and laid out from the origin, so bounds compare
     * within a 1000 by 1000 square. A child that fills the width therefore reports a width of
     * 1000.
     */
    private static void layout(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 1000, 1000);
    }

    @Test
    public void activityShowsTheSlotAndTheWrongAccountSlabRestartsTheBouncer() throws Exception {
        BouncerActivity activity = BouncerActivityTest.opened();
        ViewGroup root = (ViewGroup) activity.ui.getRoot();
        assertSame(activity.ui.binding.view, root.getChildAt(0));

        List<Object> wishes = new ArrayList<>();
        // The collector records every wish in arrival order and returns Unit.
        FlowCollector<Object> collector = (wish, continuation) -> {
            wishes.add(wish);
            return kotlin.Unit.INSTANCE;
        };
        // UNDISPATCHED starts collecting on the calling thread at once, so the collector is
        // subscribed before the click further down.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                new SuspendBlock(continuation -> activity.wishSource.getWishes().collect(collector, continuation), null));

        ErrorSlabUi ui = new ErrorSlabUi(activity, new ErrorSlabView(activity), new BouncerErrorView(activity));
        WrongAccountSlab slab = new WrongAccountSlab(ui, activity.wishSource);
        slab.bindData(null);
        activity.ui.binding.present(slab);
        // Running the main looper lets the presentation finish before the slot's children are
        // inspected.
        ShadowLooper.idleMainLooper();

        FrameLayout slot = activity.ui.binding.view;
        assertSame(ui.getRoot(), slot.getChildAt(0));
        assertEquals(activity.getString(R.string.passport_error_login_not_available), ui.messageLayout.errorText.getText().toString());
        assertEquals(activity.getString(R.string.passport_am_choose_another_account), ui.messageLayout.backButton.getText().toString());

        // The click is followed by idling so the emitted wish reaches the collector before the
        // count is checked.
        ui.messageLayout.backButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, wishes.size());
        assertSame(BouncerWish.RestartBouncerWish.INSTANCE, wishes.get(0));
    }

    @Test
    public void errorDetailsAreLaidOutByTheirConstraints() throws Exception {
        BouncerActivity activity = BouncerActivityTest.opened();
        ErrorSlabView details = new ErrorSlabView(activity);
        View root = details.getRoot();
        layout(root);

        // The hint must end left of the image. The rows from datetime down to device id must stack
        // strictly downward, and datetime and device id must share a left edge.
        assertTrue(details.hintText.getRight() <= details.image.getLeft());
        assertTrue(details.datetimeText.getTop() >= details.hintText.getBottom());
        assertTrue(details.appIdText.getTop() > details.datetimeText.getTop());
        assertTrue(details.detailsText.getTop() > details.appIdText.getTop());
        assertTrue(details.deviceIdText.getTop() > details.detailsText.getTop());
        assertEquals(details.datetimeText.getLeft(), details.deviceIdText.getLeft());
    }

    @Test
    public void errorMessageStacksImageTextAndButton() throws Exception {
        BouncerActivity activity = BouncerActivityTest.opened();
        BouncerErrorView message = new BouncerErrorView(activity);
        ViewGroup root = (ViewGroup) message.getRoot();
        layout(root);

        // The root carries the zero-page id, and the image is its first child.
        assertEquals(R.id.passport_zero_page, root.getId());
        assertSame(message.errorImage, root.getChildAt(0));
        assertTrue(message.errorText.getTop() >= message.errorImage.getBottom());
        assertTrue(message.backButton.getTop() >= message.errorText.getBottom());
        // A width of 1000 means the button spans the full measured width.
        assertEquals(1000, message.backButton.getWidth());
    }
}

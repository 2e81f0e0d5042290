/*
 * Tests chooser rows placed in a real RecyclerView inside an opened BouncerActivity. The add-new
 * row must read its label and item description aloud and, on click, emit AddNewAccountBouncerWish.
 * LogoRoundaboutItem must choose its logo from whatever locale its supplier returns at call time.
 * A child row must show its login as subtitle and hide a blank one. Each list test uses an
 * ItemAdapter with one TypedRule, whose factory builds the row and whose predicate picks the
 * items, then lays the list out at 1000 by 1000 so the rows get bound.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTest;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountItemView;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildInfoAccount;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.UserAvatarItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import adapters.ItemAdapter;
import adapters.TypedRule;
import kotlin.coroutines.EmptyCoroutineContext;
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
public class RoundaboutItemsTest {

    @Test
    public void addAccountRowAsksForANewAccount() throws Exception {
        BouncerActivity activity = BouncerActivityTest.opened();
        List<Object> wishes = new ArrayList<>();
        FlowCollector<Object> collector = (wish, continuation) -> {
            wishes.add(wish);
            return kotlin.Unit.INSTANCE;
        };
        // Collection starts undispatched so it is subscribed before the row is clicked.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                new SuspendBlock(continuation -> activity.wishSource.getWishes().collect(collector, continuation), null));

        // Marker item. The rule compares by identity, so only this object becomes an AddNewSlab
        // row.
        Object addNewItem = new Object();
        ItemAdapter<Object> adapter = new ItemAdapter<>(Collections.singletonList(
                new TypedRule(context -> new AddNewSlab(activity, activity.wishSource), item -> item == addNewItem)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The list must be attached to the activity before it can be laid out.
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 1000));
        // The idle runs the list update posted to the main looper.
        adapter.submitList(Collections.singletonList(addNewItem));
        ShadowLooper.idleMainLooper();
        // Measuring and laying out at exactly 1000 px lets the layout manager create and bind the
        // row. Without layout, `getChildAt(0)` would have no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        ShadowLooper.idleMainLooper();

        View row = list.getChildAt(0);
        // Expected description is the label, ". ", the item description, and a closing period.
        assertEquals(activity.getString(R.string.passport_acc_list_add_new_account) + ". "
                + activity.getString(R.string.passport_recyclerview_item_description) + ".", row.getContentDescription().toString());
        // The click's wish is delivered after the idle, so the count is checked only after it.
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, wishes.size());
        assertSame(BouncerWish.AddNewAccountBouncerWish.INSTANCE, wishes.get(0));
    }

    @Test
    public void logoFollowsTheUiLanguage() throws Exception {
        BouncerActivity activity = BouncerActivityTest.opened();
        // A one-element array serves as a mutable holder, so changing its element changes what the
        // supplier returns on the next call.
        Locale[] language = {new Locale("kk")};
        LogoRoundaboutItem logo = new LogoRoundaboutItem(activity, () -> language[0]);
        // With "kk" the logo is the ru one; after switching to English, the next call gives the en
        // one, so the logo is recomputed on each call.
        assertEquals(R.drawable.passport_logo_ya_id_ru, logo.getLogoResId());
        language[0] = Locale.ENGLISH;
        assertEquals(R.drawable.passport_logo_ya_id_en, logo.getLogoResId());
    }

    @Test
    public void childRowShowsItsLoginUnderTheNameAndHidesAnEmptyOne() throws Exception {
        BouncerActivity activity = BouncerActivityTest.opened();
        // Name "Kid" with login "kid-login"; the other arguments are null or false.
        ChildInfoAccount withLogin = new ChildInfoAccount(null, null, "Kid", "kid-login", null, false);
        // The login is a single space, which counts as blank.
        ChildInfoAccount noLogin = new ChildInfoAccount(null, null, "Baby", " ", null, false);
        List<UserAvatarItem> rows = new ArrayList<>();
        // The factory records every row it builds, so their holders can be inspected after
        // binding.
        ItemAdapter<Object> adapter = new ItemAdapter<>(Collections.singletonList(new TypedRule(context -> {
            UserAvatarItem row = new UserAvatarItem(activity, activity.wishSource);
            rows.add(row);
            return row;
        }, item -> item instanceof ChildInfoAccount)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 1000));
        adapter.submitList(Arrays.asList(withLogin, noLogin));
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        ShadowLooper.idleMainLooper();

        // One row for each submitted child account.
        assertEquals(2, rows.size());
        AccountItemView first = rows.get(0).holder;
        AccountItemView second = rows.get(1).holder;
        assertEquals("kid-login", first.subtitle.getText().toString());
        assertEquals(View.VISIBLE, first.subtitle.getVisibility());
        // A blank login hides the subtitle entirely rather than showing whitespace.
        assertEquals(View.GONE, second.subtitle.getVisibility());
    }
}

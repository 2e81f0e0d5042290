/*
 * Saves two accounts, opens the bouncer and takes its chooser state, then builds the chooser's
 * slab by hand from the activity's wish source and presents it on the activity's screen. The main
 * looper is then run, and the window measured and laid out at 1080 by 1920, until the recycler
 * view shows rows named alice and bob or ten seconds pass. A row's name is the first text found
 * depth-first in that row. The test checks that the list sits under the activity's root view and
 * that each name appears exactly once.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTest;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.UiState;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishSlabItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.UserAvatarItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The chooser on screen: the bouncer's chooser state, shown by the roundabout slab, draws one row per stored account. */
@RunWith(RobolectricTestRunner.class)
public class RoundaboutScreenTest {

    @Test
    public void chooserDrawsOneRowPerStoredAccountWithItsName() throws Exception {
        AccountsSaverTest store = new AccountsSaverTest();
        BouncerActivityTest.save(store, 42, "alice");
        BouncerActivityTest.save(store, 43, "bob");
        BouncerActivity activity = BouncerActivityTest.open(store, BouncerActivityTest.request());
        // The cast throws ClassCastException if the bouncer's current state is anything but the
        // chooser.
        UiState.Roundabout state = (UiState.Roundabout) activity.viewModel.loginModelComponent.getModel().actions.getValue().uiState;

        // The slab as the activity's graph builds it; the renderer's chooser branch binds it and shows it in the screen's slot.
        BouncerWishSource wishes = activity.wishSource;
        AccountReporter reporter = new AccountReporter(store.eventReporter(), new ReportingFeature(store.flags()));
        // One dialog instance is shared by the phonish and account slabs built below.
        DeleteAccountDialog dialog = new DeleteAccountDialog(activity, wishes);
        // Each lambda builds a fresh item on the activity and its wish source when the adapter
        // asks for one.
        RoundaboutAdapter adapter = new RoundaboutAdapter(() -> new AddNewSlab(activity, wishes),
                () -> new PhonishSlabItem(activity, wishes, dialog), () -> new AccountSlab(activity, wishes, dialog),
                () -> new UserAvatarItem(activity, wishes));
        RoundaboutView list = new RoundaboutView(activity, adapter);
        RoundaboutPresenter inner = new RoundaboutPresenter(list, wishes, new RoundaboutTitle(activity),
                new LogoRoundaboutItem(activity, () -> Locale.ENGLISH), new AvatarSlab(activity));
        RoundaboutSlab2 slab = new RoundaboutSlab2(activity, inner, new RoundaboutSlab(activity), new RoundaboutBottomsheetUi(activity),
                new RoundaboutProcessor(new CoroutineDispatchers(), adapter, reporter), wishes, reporter);
        // bindData runs before present, so the slab already holds the chooser state when it is put
        // on screen.
        slab.bindData(state);
        activity.ui.binding.present(slab);

        List<String> rows = new ArrayList<>();
        // This is a wall-clock limit of ten seconds. When it runs out the loop simply ends, and
        // the asserts below judge whatever rows were read last.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            // Runs everything queued on the main looper before each read.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            // An explicit measure and layout at a fixed 1080 by 1920 makes the recycler view lay
            // out its rows. names() can only see rows that are attached as its children.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            rows = names(list.recyclerView);
            // Stops as soon as both names are present. Extra rows, duplicates included, do not
            // prevent the break, which is why the counts are checked after the loop.
            if (rows.containsAll(Arrays.asList("alice", "bob"))) {
                break;
            }
            // A short real sleep gives work on other threads time to post results between rounds.
            Thread.sleep(20);
        }
        // Confirms that the slab's list really ended up in the activity's view tree and not only
        // inside the slab.
        assertTrue(isDescendant(list.recyclerView, activity.ui.getRoot()));
        // One row each; the list's other rows (adding an account) carry no account name.
        assertEquals(1, rows.stream().filter("alice"::equals).count());
        assertEquals(1, rows.stream().filter("bob"::equals).count());
    }

    /** The first text of each row that shows a name: the account's title. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String text = firstText(list.getChildAt(i));
            // Rows whose first text is null or empty are skipped, so the result holds only rows
            // that show some text.
            if (text != null && !text.isEmpty()) {
                names.add(text);
            }
        }
        return names;
    }

    /**
     * Searches depth-first, visiting children in index order. It returns the text of the first
     * TextView it meets, which may be empty, or null if the subtree has none. TextView subclasses
     * such as Button also count.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private static boolean isDescendant(View view, View root) {
        // Walks up through parents for as long as each parent is a View; a non-View parent ends
        // the walk with null. The loop starts at the view itself, so a view counts as its own
        // descendant.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Tests the screen stack of BaseActivity through a minimal host, then FragmentBackStack on its
 * own. showFragment with a NavigationEntry shows a fragment in the container, popBackEntry goes
 * back one screen, and back on the last screen finishes the activity. Listeners hear each change
 * and, separately, when the stack becomes empty.
 */
package com.yandex.passport.internal.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.yandex.passport.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * A BaseActivity with an AppCompat theme and a bare FrameLayout as its content.
     */
    public static class HostActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // The container's id is the one the tests look fragments up by.
            container.setId(R.id.container);
            setContentView(container);
        }
    }

    @Test
    public void screensStackAndGoBack() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        activity.backStack.listeners.add(new FragmentBackStack.Listener() {
            @Override
            public void onBackStackChanged() {
                events.add("changed");
            }

            @Override
            public void onStackEmpty() {
                events.add("empty");
            }
        });

        activity.showFragment(new NavigationEntry(Fragment::new, "first", false));
        activity.showFragment(new NavigationEntry(Fragment::new, "second", true));
        // Fragment commits run later, so pending transactions are executed before the container is
        // queried.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("second", activity.getSupportFragmentManager().findFragmentById(R.id.container).getTag());

        activity.showFragment(NavigationEntry.popBackEntry());
        assertEquals("first", activity.getSupportFragmentManager().findFragmentById(R.id.container).getTag());
        // Two pushes and one pop give three events; none of them is empty, since first remains.
        assertEquals(3, events.size());

        // Back on the only remaining screen finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lastScreenGoneTellsTheListeners() {
        // Used without any activity or fragment manager.
        FragmentBackStack backStack = new FragmentBackStack();
        List<String> events = new ArrayList<>();
        backStack.listeners.add(new FragmentBackStack.Listener() {
            @Override
            public void onBackStackChanged() {
                events.add("changed");
                // A listener that removes itself during its own callback: the stack must allow
                // this while notifying, and this listener then misses later changes.
                backStack.listeners.remove(this);
            }
        });
        // Each listener overrides only one callback, so the other callback has a default body.
        backStack.listeners.add(new FragmentBackStack.Listener() {
            @Override
            public void onStackEmpty() {
                events.add("empty");
            }
        });

        backStack.push(new NavigationEntry(Fragment::new, "only", false));
        backStack.pop();

        // changed comes only from the push, because its listener has left; empty then comes from
        // the pop.
        assertEquals(List.of("changed", "empty"), events);
    }
}

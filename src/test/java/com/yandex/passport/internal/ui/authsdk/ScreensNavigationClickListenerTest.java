/*
 * Builds a SlothUiController over a WebViewComponent inside a Robolectric activity and checks that
 * ScreensNavigationClickListener runs whatever retryAction the controller holds at click time. The
 * runs counter is the only effect observed.
 */
package com.yandex.passport.internal.ui.authsdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.yandex.passport.sloth.ui.SlothUiController;
import com.yandex.passport.sloth.ui.SlothUiReporter;
import com.yandex.passport.sloth.ui.WebViewComponent;
import com.yandex.passport.sloth.ui.string.SlothStringKey;
import com.yandex.passport.sloth.ui.string.StringRepository;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web flow's cancel click runs the controller's current action, and nothing while none is set. */
@RunWith(RobolectricTestRunner.class)
public class ScreensNavigationClickListenerTest {
    private int runs;

    @Test
    public void cancelRunsTheCurrentActionOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every string key maps to the same platform resource, so the component needs no real
        // string entries.
        StringRepository strings = new StringRepository() {
            @Override
            public int getResourceId(SlothStringKey key) {
                return android.R.string.unknownName;
            }

            @Override
            public int getResourceIdByName(String name) {
                return android.R.string.unknownName;
            }
        };
        SlothUiController controller = new SlothUiController(new WebViewComponent(activity, strings), strings, new SlothUiReporter());
        ScreensNavigationClickListener cancel = new ScreensNavigationClickListener(8, controller);

        // No action is set yet, so the click must leave runs at 0.
        cancel.onClick(null);
        assertEquals(0, runs);

        // The action is assigned after the listener was made, so the listener has to read it when
        // clicked rather than keep an earlier one.
        controller.retryAction = () -> {
            runs++;
            return Unit.INSTANCE;
        };
        cancel.onClick(null);
        assertEquals(1, runs);
    }
}

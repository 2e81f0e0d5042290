/*
 * Robolectric tests for ScreensActionClickListener, run against anonymous subclasses of two wizard
 * fragments whose submit methods only record their arguments. Each test puts two EditText views
 * from a set-up activity into the fragment's fields, gives the first one focus and clicks twice,
 * each time through a new listener. The first click may only move focus; the second must submit.
 * Each test passes its own fixed int along with the fragment.
 */
package com.yandex.passport.internal.ui.authsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.common.BaseNameFragment;
import com.yandex.passport.internal.ui.domik.common.BasePasswordCreationFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wizard steps' next buttons: a first field with focus passes it on, otherwise the step submits its trimmed fields. */
@RunWith(RobolectricTestRunner.class)
public class ScreensActionClickListenerTest {
    /**
     * Each submission is stored as "first|second", so one assertion checks both values and that
     * submit ran once. JUnit builds a fresh instance for each test method, so the list starts
     * empty in each test.
     */
    private final List<String> submitted = new ArrayList<>();

    @Test
    public void nameStepMovesFromTheFirstNameToTheLastNameThenSubmitsBothTrimmed() {
        EditText[] fields = fields();
        BaseNameFragment fragment = new BaseNameFragment() {
            @Override
            public void authorize(String firstName, String lastName) {
                submitted.add(firstName + "|" + lastName);
            }

            @Override
            public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
                // Returns null, so no view model is built for the bare fragment.
                return null;
            }
        };
        fragment.editFirstName = fields[0];
        fragment.editLastName = fields[1];
        // Padding to be stripped: " Ann " and "Lee " must arrive as Ann and Lee.
        fields[0].setText(" Ann ");
        fields[1].setText("Lee ");
        fields[0].requestFocus();

        // The first field has focus, so this click only passes focus on and submits nothing.
        new ScreensActionClickListener(5, fragment).onClick(null);
        assertTrue(fields[1].isFocused());
        assertTrue(submitted.isEmpty());

        // Focus is now on the last field, so the same click submits both trimmed values.
        new ScreensActionClickListener(5, fragment).onClick(null);
        assertEquals(List.of("Ann|Lee"), submitted);
    }

    @Test
    public void loginAndPasswordStepMovesToThePasswordThenReportsAndSubmitsTrimmedCredentials() {
        EditText[] fields = fields();
        List<Object> events = new ArrayList<>();
        BasePasswordCreationFragment fragment = new BasePasswordCreationFragment() {
            @Override
            public void submitCredentials(String login, String password) {
                submitted.add(login + "|" + password);
            }

            @Override
            public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
                return null;
            }
        };
        // The tracker's trackEvent only records the event object, so the test can count what the
        // step reports.
        fragment.statefulReporter = new ZentavioStatefulReporter(new AnalyticsTracker(null) {
            @Override
            public void trackEvent(Object event, Map<String, String> params) {
                events.add(event);
            }
        });
        fragment.editLogin = fields[0];
        fragment.editPassword = fields[1];
        // A leading tab shows that trimming covers more than spaces: the login arrives as
        // new.login.
        fields[0].setText("\tnew.login ");
        fields[1].setText(" secret");
        fields[0].requestFocus();

        new ScreensActionClickListener(3, fragment).onClick(null);
        assertTrue(fields[1].isFocused());
        assertTrue(submitted.isEmpty());

        new ScreensActionClickListener(3, fragment).onClick(null);
        assertEquals(List.of("new.login|secret"), submitted);
        // The two clicks together report exactly one event.
        assertEquals(1, events.size());
    }

    /**
     * Each call sets up a new activity and attaches both views under a LinearLayout as its
     * content, so requestFocus can move focus and isFocused reports it. The tests share no views.
     */
    private static EditText[] fields() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText first = new EditText(activity);
        EditText second = new EditText(activity);
        root.addView(first);
        root.addView(second);
        activity.setContentView(root);
        return new EditText[]{first, second};
    }
}

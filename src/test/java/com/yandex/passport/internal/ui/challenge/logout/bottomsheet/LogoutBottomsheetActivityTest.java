/*
 * Checks that the logout bottom sheet activity finishes with RESULT_CANCELED when its view model
 * receives wish 2. setUp installs a proxy for the process-global component whose every method
 * returns null, and only then counts down PassportDi.latch, so the activity starts without a real
 * dependency graph. The start helper passes fixed properties under KEY_PROPERTIES and drains the
 * main looper before the test acts.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LogoutProperties;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LogoutBottomsheetActivityTest {
    private final LogoutProperties properties =
            new LogoutProperties(new Uid(Environment.PRODUCTION, 42L), ThemeMode.LIGHT, "test", false, false);

    @Before
    public void setUp() {
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> null);
        PassportDi.latch.countDown();
    }

    private LogoutBottomsheetActivity start() {
        Intent intent = new Intent().putExtra(LogoutBottomsheetActivity.KEY_PROPERTIES, properties);
        ActivityController<LogoutBottomsheetActivity> controller =
                Robolectric.buildActivity(LogoutBottomsheetActivity.class, intent).setup();
        // Drains work posted while the activity was being created, so the test acts on a settled
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void cancelGivesCanceled() {
        LogoutBottomsheetActivity activity = start();
        activity.getViewModel().submitWish(2);
        // The wish is handled through the main looper, so the looper must be idled before the
        // finishing state and the result code can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}

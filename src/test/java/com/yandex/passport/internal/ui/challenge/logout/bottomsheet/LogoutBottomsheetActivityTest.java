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
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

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
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void logoutFromThisAppGoesBackAsTheResult() {
        LogoutBottomsheetActivity activity = start();
        // The sheet holds the logout view; its first row is "this app".
        ((android.view.ViewGroup) activity.roundabout.getValue().sheet.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(LogoutBehaviour.DROP_CLIENT_TOKEN.name(),
                shadow.getResultIntent().getStringExtra(LogoutBottomsheetActivity.KEY_BEHAVIOUR));
    }

    @Test
    public void cancelGivesCanceled() {
        LogoutBottomsheetActivity activity = start();
        activity.getViewModel().submitWish(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}

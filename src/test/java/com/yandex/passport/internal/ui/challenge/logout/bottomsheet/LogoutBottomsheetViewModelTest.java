/*
 * Checks how LogoutBottomsheetViewModel turns sheet codes into LogoutState wishes. Code 3 gives
 * Logout with DROP_CLIENT_TOKEN, 4 gives Logout with DROP_X_TOKEN, 5 gives Delete and 2 gives
 * Empty, each carrying the properties set in setUp. Codes 0 and 6 leave the wishes replay cache
 * empty. The global component is a null-returning proxy, and the latch is counted down before the
 * view model is built.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutBottomsheetViewModelTest {
    private LogoutBottomsheetViewModel viewModel;
    private LogoutProperties properties;

    @Before
    public void setUp() {
        PassportDi.passportProcessGlobalComponent = (PassportProcessGlobalComponent) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> null);
        PassportDi.latch.countDown();
        viewModel = new LogoutBottomsheetViewModel();
        properties = new LogoutProperties(new Uid(Environment.PRODUCTION, 42L), ThemeMode.LIGHT, "test", false, false);
        // The expected states are built from this same instance, so equality in the tests depends
        // on the wishes carrying it.
        viewModel.properties = properties;
    }

    private Object lastWish() {
        // Index 0 is read as the newest wish, so the tests rely on the replay cache keeping a
        // single item. The call throws when nothing has been emitted.
        return viewModel.wishes.getReplayCache().get(0);
    }

    @Test
    public void eachSheetChoiceBecomesItsLogoutState() {
        viewModel.submitWish(3);
        assertEquals(new LogoutState.Logout(properties, LogoutBehaviour.DROP_CLIENT_TOKEN), lastWish());
        viewModel.submitWish(4);
        assertEquals(new LogoutState.Logout(properties, LogoutBehaviour.DROP_X_TOKEN), lastWish());
        viewModel.submitWish(5);
        assertEquals(new LogoutState.Delete(properties), lastWish());
        viewModel.submitWish(2);
        assertEquals(LogoutState.Empty.INSTANCE, lastWish());
    }

    @Test
    public void codesOutsideTheSheetEmitNothing() {
        viewModel.submitWish(0);
        viewModel.submitWish(6);
        assertEquals(0, viewModel.wishes.getReplayCache().size());
    }
}

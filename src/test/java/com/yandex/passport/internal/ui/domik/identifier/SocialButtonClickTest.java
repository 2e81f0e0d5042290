/*
 * Checks that two click-handler objects each pass a SocialConfiguration to one shared Kotlin
 * callback, in the order they are invoked, and compares each entry's socialId with the expected
 * provider.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import static org.junit.Assert.assertEquals;

import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.internal.SocialConfiguration;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tap on a social button hands that button's provider to the identifier screen's callback. */
@RunWith(RobolectricTestRunner.class)
public class SocialButtonClickTest {
    @Test
    public void buttonsHandTheirProviders() {
        List<SocialConfiguration> clicked = new ArrayList<>();
        kotlin.jvm.functions.Function1<SocialConfiguration, Unit> callback = configuration -> {
            clicked.add(configuration);
            return Unit.INSTANCE;
        };
        // Index 0 holds what the first invoke delivered and index 1 the second. A handler that
        // skips the callback makes get() throw IndexOutOfBoundsException.
        new SocialFirstClickContinuation(callback, null).invoke(null);
        new SocialButtonsClickInvoke6(callback, null).invoke(null);
        assertEquals(LoginProviderType.SOCIAL_VKONTAKTE, clicked.get(0).socialId);
        assertEquals(LoginProviderType.SOCIAL_TWITTER, clicked.get(1).socialId);
    }
}

/*
 * Checks PassportDi's guard around its static component. Once the latch is open, reading a null
 * component throws IllegalStateException. After a component is published, all three getters return
 * that same instance.
 */
package com.yandex.passport.internal.di;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class PassportDiTest {

    @Test
    public void readersGetTheComponentPublishedBeforeTheLatchOpens() {
        PassportDi.passportProcessGlobalComponent = null;
        // A CountDownLatch cannot be closed again, so the latch stays open for everything else run
        // in this JVM.
        PassportDi.latch.countDown();
        try {
            PassportDi.getPassportProcessGlobalComponent();
            fail("an open latch without a component must not hand out null");
        } catch (IllegalStateException expected) {
        }

        // A proxy whose methods all return null is enough, since only its identity is checked.
        PassportProcessGlobalComponent component = (PassportProcessGlobalComponent) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{PassportProcessGlobalComponent.class}, (proxy, method, args) -> null);
        PassportDi.passportProcessGlobalComponent = component;

        assertSame(component, PassportDi.getPassportProcessGlobalComponent());
        assertSame(component, PassportDi.getComponent());
        assertSame(component, PassportDi.getInstance());
    }
}

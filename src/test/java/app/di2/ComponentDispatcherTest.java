/*
 * Checks ComponentDispatcher's registration rule: getComponent throws IllegalArgumentException
 * before any register call, and each register replaces the component returned from then on. The
 * components are dynamic AppComponent proxies whose methods all return null, which is enough for
 * identity checks with assertSame.
 */
package app.di2;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import di.AppComponent;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class ComponentDispatcherTest {
    private static AppComponent component() {
        // Every call creates a distinct proxy, so first and second differ by identity.
        return (AppComponent) Proxy.newProxyInstance(AppComponent.class.getClassLoader(),
                new Class<?>[]{AppComponent.class}, (proxy, method, args) -> null);
    }

    @Test
    public void lookupFailsUntilRegisteredAndTheLaterRegistrationWins() {
        ComponentDispatcher dispatcher = new ComponentDispatcher();
        assertThrows(IllegalArgumentException.class, dispatcher::getComponent);
        AppComponent first = component();
        AppComponent second = component();
        dispatcher.register(first);
        assertSame(first, dispatcher.getComponent());
        dispatcher.register(second);
        assertSame(second, dispatcher.getComponent());
    }
}

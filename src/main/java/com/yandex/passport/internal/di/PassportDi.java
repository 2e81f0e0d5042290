/*
 * Process-wide holder: readers block on a one-count latch and then read the volatile component
 * field, so the field must be set before the latch is counted down.
 */
package com.yandex.passport.internal.di;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;

import java.util.concurrent.CountDownLatch;

/**
 * Holds the process-wide component that the application builds once at start. Readers wait on
 * the latch until it is published.
 */
public final class PassportDi {
    public static volatile PassportProcessGlobalComponent passportProcessGlobalComponent;
    public static volatile IReporterInternal reporter;
    public static final CountDownLatch latch = new CountDownLatch(1);

    private PassportDi() {
    }

    public static PassportProcessGlobalComponent getPassportProcessGlobalComponent() {
        try {
            // await has no timeout, so a call made before the latch opens waits for as long as it
            // stays closed.
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before turning the interruption into an
            // IllegalStateException.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for the passport component", e);
        }
        PassportProcessGlobalComponent component = passportProcessGlobalComponent;
        // Covers a latch that was opened without a component being set.
        if (component == null) {
            throw new IllegalStateException("Passport component is not initialized");
        }
        return component;
    }

    /**
     * Alias; both this and getInstance return the same component that
     * getPassportProcessGlobalComponent returns.
     */
    public static PassportProcessGlobalComponent getComponent() {
        return getPassportProcessGlobalComponent();
    }

    public static PassportProcessGlobalComponent getInstance() {
        return getPassportProcessGlobalComponent();
    }
}

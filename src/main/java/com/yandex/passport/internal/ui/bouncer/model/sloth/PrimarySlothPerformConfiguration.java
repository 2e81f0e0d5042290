/*
 * Immutable holder for one PrimarySlothPerformBinder, set once in the constructor and exposed as a
 * final field; it has no behaviour of its own.
 */
package com.yandex.passport.internal.ui.bouncer.model.sloth;

import com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder;

public final class PrimarySlothPerformConfiguration {
    public final PrimarySlothPerformBinder primarySlothPerformBinder;

    public PrimarySlothPerformConfiguration(PrimarySlothPerformBinder primarySlothPerformBinder) {
        ii.l_2.f("primarySlothPerformBinder", primarySlothPerformBinder);
        this.primarySlothPerformBinder = primarySlothPerformBinder;
    }
}

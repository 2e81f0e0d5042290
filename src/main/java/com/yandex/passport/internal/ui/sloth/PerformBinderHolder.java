/*
 * Holds one PrimarySlothPerformBinder in a final field, fixed at construction, so it can be handed
 * around as a single value.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder;

public final class PerformBinderHolder {
    public final PrimarySlothPerformBinder primarySlothPerformBinder;

    public PerformBinderHolder(PrimarySlothPerformBinder primarySlothPerformBinder) {
        ii.l_2.f("primarySlothPerformBinder", primarySlothPerformBinder);
        this.primarySlothPerformBinder = primarySlothPerformBinder;
    }
}

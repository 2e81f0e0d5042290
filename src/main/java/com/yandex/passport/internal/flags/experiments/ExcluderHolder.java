/*
 * Wraps the RestrictionContext that ExperimentsStorage.save passes to each restriction's excludes
 * check.
 */
package com.yandex.passport.internal.flags.experiments;

public final class ExcluderHolder {
    public final RestrictionContext excluder;

    public ExcluderHolder(RestrictionContext restrictionContext) {
        ii.l_2.f("excluder", restrictionContext);
        this.excluder = restrictionContext;
    }
}

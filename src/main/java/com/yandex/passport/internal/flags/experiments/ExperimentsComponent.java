/*
 * Holds the OverridesStorage and the FlagRepository as final fields so both can be passed around
 * as one object.
 */
package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.internal.flags.FlagRepository;

public final class ExperimentsComponent {
    public final OverridesStorage overrides;
    public final FlagRepository flagRepository;

    public ExperimentsComponent(OverridesStorage experimentsOverrides, FlagRepository flagRepository) {
        ii.l_2.f("experimentsOverrides", experimentsOverrides);
        ii.l_2.f("flagRepository", flagRepository);
        this.overrides = experimentsOverrides;
        this.flagRepository = flagRepository;
    }
}

/*
 * Immutable pairing of the Sloth dependency provider with the primary perform configuration, both
 * fixed at construction, so the two travel together as one value.
 */
package com.yandex.passport.internal.ui.bouncer.model.sloth;

import com.yandex.passport.internal.sloth.SlothDependencyProvider;

public final class SlothConfiguration {
    /**
     * Holds a SlothDependencyProvider; the constructor passes this field's name, not the
     * parameter's, to ii.l_2.f.
     */
    public final SlothDependencyProvider dependenciesFactory;
    public final PrimarySlothPerformConfiguration performConfiguration;

    public SlothConfiguration(SlothDependencyProvider slothDependencyProvider, PrimarySlothPerformConfiguration primarySlothPerformConfiguration) {
        ii.l_2.f("dependenciesFactory", slothDependencyProvider);
        ii.l_2.f("performConfiguration", primarySlothPerformConfiguration);
        this.dependenciesFactory = slothDependencyProvider;
        this.performConfiguration = primarySlothPerformConfiguration;
    }
}

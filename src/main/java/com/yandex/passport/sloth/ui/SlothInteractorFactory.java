/*
 * Each get call builds a new SlothUiReporter, while the factory itself is shared through
 * InstanceHolder's single instance.
 */
package com.yandex.passport.sloth.ui;

import dagger.internal.Factory;

/**
 * Builds the reporter that forwards the screen's analytics events to the interactor once one is
 * bound.
 */
public final class SlothInteractorFactory implements Factory {

    public static final class InstanceHolder {
        public static final SlothInteractorFactory instance = new SlothInteractorFactory();
    }

    @Override
    public final Object get() {
        return new SlothUiReporter();
    }
}

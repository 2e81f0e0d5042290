/*
 * A Provider whose get builds a new SlothUiReporter on each call, so two calls give two reporters,
 * each with no interactor set. InstanceHolder keeps a single factory.
 */
package com.yandex.passport.sloth.ui;

import dagger.internal.Provider;

public final class SlothUiReporterFactory implements Provider {

    public static final class InstanceHolder {
        public static final SlothUiReporterFactory instance = new SlothUiReporterFactory();
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        return new SlothUiReporter();
    }
}

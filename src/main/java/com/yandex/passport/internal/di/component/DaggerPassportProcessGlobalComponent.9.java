package com.yandex.passport.internal.di.component;

public final class DaggerPassportProcessGlobalComponent {

    public static final class BouncerActivityComponentImpl implements com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent {
        private javax.inject.Provider<com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlabBinding> wrongAccountSlabProvider;
        private javax.inject.Provider<com.yandex.passport.internal.ui.bouncer.roundabout.LogoRoundaboutItem> yandexLogoSlabProvider;
        /**
         * Self-reference kept as a field so nested subcomponents and providers created from this
         * component can reach back to it without capturing the outer instance indirectly.
         */
        private final BouncerActivityComponentImpl bouncerActivityComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private BouncerActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                com.yandex.passport.internal.ui.bouncer.BouncerActivityModule bouncerActivityModule) {
            // Parent component must be assigned before initialize runs, because providers built
            // there read from it.
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

            initialize(bouncerActivityModule);
        }
    }
}

package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.permission.PermissionChecker;

/**
 * The factory builds a new ExperimentsUpdater on each get() call; it creates no single shared
 * instance.
 */
public final class ExperimentsProviderFactory implements rh.d_2 {
    public final th.a_2<ExperimentsStorage> experimentsProvider;
    public final th.a_2<TimeUtils> environmentProvider;
    public final th.a_2<PermissionChecker> permissionProvider;
    public final th.a_2<ExperimentsUpdater.Dependencies> controllerProvider;

    /**
     * The parameter names differ from the fields: the TimeUtils provider is stored as
     * environmentProvider and the dependencies provider as controllerProvider.
     */
    public ExperimentsProviderFactory(th.a_2<ExperimentsStorage> experimentsStorageProvider, th.a_2<TimeUtils> foregroundDetectorProvider, th.a_2<PermissionChecker> permissionCheckerProvider, th.a_2<ExperimentsUpdater.Dependencies> dependenciesProvider) {
        this.experimentsProvider = experimentsStorageProvider;
        this.environmentProvider = foregroundDetectorProvider;
        this.permissionProvider = permissionCheckerProvider;
        this.controllerProvider = dependenciesProvider;
    }

    @Override
    public final Object get() {
        ExperimentsStorage storage = experimentsProvider.get();
        TimeUtils timeUtils = environmentProvider.get();
        PermissionChecker permissionChecker = permissionProvider.get();
        ExperimentsUpdater.Dependencies deps = controllerProvider.get();
        return new ExperimentsUpdater(storage, timeUtils, permissionChecker, deps);
    }
}

/*
 * Dagger factory that builds an ExperimentsUpdater from the experiments storage, TimeUtils, a
 * PermissionChecker and the update-enqueue performer that ExperimentsLoaderFactory can supply.
 * Each get call asks all four providers in turn and builds a new updater. Whether instances are
 * shared depends on the providers, not on this class.
 */
package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.permission.PermissionChecker;

public final class ExperimentsProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ExperimentsStorage> experimentsProvider;
    public final javax.inject.Provider<TimeUtils> environmentProvider;
    public final javax.inject.Provider<PermissionChecker> permissionProvider;
    public final javax.inject.Provider<ExperimentsUpdater.UpdateEnqueuePerformer> controllerProvider;

    /**
     * Parameter names differ from the fields they fill. The position of each parameter, not its
     * name, decides which provider fills which role.
     */
    public ExperimentsProviderFactory(javax.inject.Provider<ExperimentsStorage> experimentsStorageProvider, javax.inject.Provider<TimeUtils> foregroundDetectorProvider, javax.inject.Provider<PermissionChecker> permissionCheckerProvider, javax.inject.Provider<ExperimentsUpdater.UpdateEnqueuePerformer> dependenciesProvider) {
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
        ExperimentsUpdater.UpdateEnqueuePerformer deps = controllerProvider.get();
        return new ExperimentsUpdater(storage, timeUtils, permissionChecker, deps);
    }
}

/*
 * Supplies a new RoundaboutSlab2 on each get() call by fetching one object from each of seven
 * injected providers and passing them to its constructor. get() passes them in the order activity,
 * presenter, slab, bottom-sheet UI, processor, wish source and reporter, which differs from the
 * order the fields are declared in. No provider is asked for anything until get() runs.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoundaboutSlabFactory implements Factory {
    public final Provider<BouncerActivity> activityProvider;
    public final Provider<AccountReporter> reporterProvider;
    public final Provider<RoundaboutBottomsheetUi> interactorProvider;
    public final Provider<BouncerWishSource> dialogProvider;
    public final Provider<RoundaboutPresenter> presenterProvider;
    public final Provider<RoundaboutProcessor> stateProvider;
    public final Provider<RoundaboutSlab> viewModelProvider;

    /**
     * Only stores the providers; the parameter order here is the order in which callers must pass
     * them.
     */
    public RoundaboutSlabFactory(Provider<BouncerActivity> activityProvider, Provider<RoundaboutPresenter> presenterProvider, Provider<RoundaboutSlab> viewModelProvider, Provider<RoundaboutBottomsheetUi> interactorProvider, Provider<RoundaboutProcessor> stateProvider, Provider<BouncerWishSource> dialogProvider, Provider<AccountReporter> reporterProvider) {
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
        this.viewModelProvider = viewModelProvider;
        this.interactorProvider = interactorProvider;
        this.stateProvider = stateProvider;
        this.dialogProvider = dialogProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public final Object get() {
        BouncerActivity bouncerActivity = this.activityProvider.get();
        RoundaboutPresenter roundaboutPresenter = this.presenterProvider.get();
        RoundaboutSlab roundaboutViewModel = this.viewModelProvider.get();
        RoundaboutBottomsheetUi roundaboutInteractor = this.interactorProvider.get();
        RoundaboutProcessor roundaboutState = this.stateProvider.get();
        BouncerWishSource bouncerDialogSource = this.dialogProvider.get();
        AccountReporter accountReporter = this.reporterProvider.get();
        // Each argument has a distinct type, so a reordered call here fails to compile instead of
        // mixing up dependencies.
        return new RoundaboutSlab2(bouncerActivity, roundaboutPresenter, roundaboutViewModel, roundaboutInteractor, roundaboutState, bouncerDialogSource, accountReporter);
    }
}

/*
 * Bundles the host's login properties, common view model, frozen experiments and account list into
 * public final fields for the flow's providers to read.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.internal.account.AccountList;
import com.yandex.passport.internal.flags.experiments.FrozenExperiments;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import android.app.Activity;

import ii.l_2;

/**
 * Dependencies for the {@link ZentavioComponent}, provided from host {@link ZentavioActivity}.
 */
public final class ZentavioDependencies {

    /**
     * Each field is read by one switching provider: this one by ZentavioSlothDependencyProvider
     * case 0, commonViewModel by ZentavioFactoryProvider case 0, frozenExperiments by
     * ZentavioSlothProvider case 0, and accountsRetriever by ZentavioFlagsProvider case 0.
     */
    public final LoginProperties loginProperties;
    public final CommonViewModel commonViewModel;
    public final FrozenExperiments frozenExperiments;
    public final AccountList accountsRetriever;

    /**
     * The activity is passed to l_2.f but not kept. frozenExperiments and accountsRetriever skip
     * l_2.f and are stored exactly as passed.
     */
    public ZentavioDependencies(Activity activity,
                             LoginProperties loginProperties,
                             CommonViewModel commonViewModel,
                             FrozenExperiments frozenExperiments,
                             AccountList accountsRetriever) {
        l_2.f("activity", activity);
        l_2.f("loginProperties", loginProperties);
        l_2.f("commonViewModel", commonViewModel);

        this.loginProperties = loginProperties;
        this.commonViewModel = commonViewModel;
        this.frozenExperiments = frozenExperiments;
        this.accountsRetriever = accountsRetriever;
    }

}

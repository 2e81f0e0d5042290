/*
 * Returns, by switchId: frozen experiments from ZentavioDependencies, the standalone activity from
 * SlothParamsReader, sloth params from WebCardSlothArguments, the report delegate from
 * SlothDependencies2, or the network status from SlothDependencies. For any other id it returns
 * the settings of a FlagsSettingsModule.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.api.x_2;
import com.yandex.passport.internal.ui.sloth.SlothParamsReader;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothArguments;
import com.yandex.passport.sloth.dependencies.SlothDependencies2;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;

import injection.FlagsSettingsModule;

/**
 * Switching provider like ZentavioFactoryProvider: switchId picks both the cast type of source and
 * the field returned.
 */
public final class ZentavioSlothProvider implements dagger.internal.Factory {
    public final int switchId;
    public final Object source;

    public ZentavioSlothProvider(int i, Object obj) {
        this.switchId = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                // ZentavioDependencies stores frozenExperiments without passing it through l_2.f,
                // so whatever its constructor received reaches this branch.
                Object frozenExperiments = ((ZentavioDependencies) this.source).frozenExperiments;
                x_2.r(frozenExperiments);
                return frozenExperiments;
            case 1:
                Object standaloneSlothActivity = ((SlothParamsReader) this.source).standaloneSlothActivity;
                x_2.r(standaloneSlothActivity);
                return standaloneSlothActivity;
            case 2:
                Object slothParams = ((WebCardSlothArguments) this.source).slothParams;
                x_2.r(slothParams);
                return slothParams;
            case 3:
                Object reportDelegate = ((SlothDependencies2) this.source).reportDelegate;
                x_2.r(reportDelegate);
                return reportDelegate;
            case 4:
                // The local name and the field differ: the value returned is slothNetworkStatus.
                Object flowProvider = ((SlothDependencies) this.source).slothNetworkStatus;
                x_2.r(flowProvider);
                return flowProvider;
            default:
                // Returns the settings object itself, whereas ZentavioSlothDependencyProvider's
                // default returns a value derived from settings.entries.
                Object settings = ((FlagsSettingsModule) this.source).settings;
                x_2.r(settings);
                return settings;
        }
    }
}

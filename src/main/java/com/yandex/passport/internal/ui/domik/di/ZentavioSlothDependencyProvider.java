/*
 * A switching provider of the same shape. Ids 0 to 3 cast source to ZentavioDependencies,
 * SlothParamsReader, SlothDependencies2 or SlothDependencies and return one field. Any other id
 * reads the entries of a FlagsSettingsModule's settings.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.api.x_2;
import com.yandex.passport.internal.ui.sloth.SlothParamsReader;
import com.yandex.passport.sloth.dependencies.SlothDependencies2;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;

import injection.FlagsSettingsModule;

public final class ZentavioSlothDependencyProvider implements dagger.internal.Factory {
    public final int switchId;
    public final Object source;

    public ZentavioSlothDependencyProvider(int i, Object obj) {
        this.switchId = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                Object loginProperties = ((ZentavioDependencies) this.source).loginProperties;
                x_2.r(loginProperties);
                return loginProperties;
            case 1:
                Object params = ((SlothParamsReader) this.source).params;
                x_2.r(params);
                return params;
            case 2:
                // The local name differs from the field it holds: the value returned is
                // environmentProvider.
                Object eulaSupport = ((SlothDependencies2) this.source).environmentProvider;
                x_2.r(eulaSupport);
                return eulaSupport;
            case 3:
                Object stringRepository = ((SlothDependencies) this.source).stringRepository;
                x_2.r(stringRepository);
                return stringRepository;
            default:
                // ZentavioSlothProvider's default returns the settings object; this branch instead
                // passes settings.entries through o9.c1_2.f and returns the result.
                return o9.c1_2.f(((FlagsSettingsModule) this.source).settings.entries);
        }
    }
}

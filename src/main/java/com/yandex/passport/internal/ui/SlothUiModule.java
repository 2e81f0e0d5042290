/*
 * A Dagger factory that needs no inputs. Instance.instance and Instance.INSTANCE are two names for
 * the one object built in InstanceHolder, so every caller shares this factory while get() still
 * builds a fresh CommonErrors.
 */
package com.yandex.passport.internal.ui;

import dagger.internal.Factory;

/**
 * Module of the sloth screens: it provides the error table their string repositories read, one new
 * table on each get().
 */
public final class SlothUiModule implements Factory<CommonErrors> {
    /**
     * Both fields read InstanceHolder.INSTANCE, so they always hold the same factory object.
     */
    public static final class Instance {
        public static final SlothUiModule instance = InstanceHolder.INSTANCE;
        public static final SlothUiModule INSTANCE = InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final SlothUiModule INSTANCE = new SlothUiModule();
    }

    @Override
    public final CommonErrors get() {
        return new CommonErrors();
    }
}

package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.di.ZentavioComponent;

/**
 * Implemented by hosts that can supply the Zentavio dependency component.
 */
public interface ZentavioComponentProvider {
    ZentavioComponent getZentavioComponent();
}

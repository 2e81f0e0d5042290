/*
 * Callable action that clears the activity's error display and returns null, since its Function0
 * result carries no value.
 */
package com.yandex.passport.internal.ui.domik;

import kotlin.jvm.functions.Function0;

public final class ClearErrorAction implements Function0<Object> {
    public final ZentavioActivity activity;

    public ClearErrorAction(ZentavioActivity zentavioActivity) {
        this.activity = zentavioActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.errorHandler.clear();
        return null;
    }
}

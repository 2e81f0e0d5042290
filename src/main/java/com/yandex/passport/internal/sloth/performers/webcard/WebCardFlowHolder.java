/*
 * Owns the MutableSharedFlow for web-card commands, created once for each holder instance.
 */
package com.yandex.passport.internal.sloth.performers.webcard;

import app.util.AppHelper;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class WebCardFlowHolder {
    /**
     * All code holding this holder shares this single flow.
     */
    public final MutableSharedFlow flow = AppHelper.createSharedFlowWithDefaults(1, 0, 6);
}

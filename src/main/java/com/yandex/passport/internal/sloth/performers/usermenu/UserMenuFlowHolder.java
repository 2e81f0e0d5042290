/*
 * Owns one MutableSharedFlow for user-menu events, created with the holder.
 */
package com.yandex.passport.internal.sloth.performers.usermenu;

import app.util.AppHelper;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class UserMenuFlowHolder {
    /**
     * Every user of the same holder instance sees this one flow.
     */
    public final MutableSharedFlow flow = AppHelper.createSharedFlowWithDefaults(0, 0, 7);
}

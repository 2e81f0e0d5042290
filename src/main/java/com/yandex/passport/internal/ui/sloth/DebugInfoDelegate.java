/*
 * Sends debug information for an activity once the sloth UI reports it ready, using the
 * DebugInfoUtil supplied at construction.
 */
package com.yandex.passport.internal.ui.sloth;

import android.app.Activity;

import com.yandex.passport.internal.util.DebugInfoSender;
import com.yandex.passport.internal.util.DebugInfoUtil;
import com.yandex.passport.sloth.ui.dependencies.DebugInfoDependency;

public final class DebugInfoDelegate implements DebugInfoDependency {
    public final DebugInfoUtil debugInfoUtil;

    public DebugInfoDelegate(DebugInfoUtil debugInfoUtil) {
        ii.l_2.f("debugInfoUtil", debugInfoUtil);
        this.debugInfoUtil = debugInfoUtil;
    }

    @Override // com.yandex.passport.sloth.ui.dependencies.DebugInfoDependency
    public final void onActivityReady(Activity activity) {
        ii.l_2.f("activity", activity);
        // A new DebugInfoSender wraps the shared DebugInfoUtil on every call, so each ready event
        // triggers its own send.
        new DebugInfoSender(this.debugInfoUtil).send(activity);
    }
}

/*
 * Reports a bouncer state under a name chosen by the direction code through ReportEnumNames: 1
 * gives "bouncer_state", 2 "bouncer_state_original", 3 "bouncer_state_new".
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.common.util.PassportUtils;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import runtime.Intrinsics;

public final class DirectionReportParam implements ReportParameter {
    public final String name;
    public final String value;

    public DirectionReportParam(BouncerState bouncerState, int i) {
        Intrinsics.f("state", bouncerState);
        androidx.fragment.app.o_2.c("direction", i);
        // Any other direction value makes getBouncerStateName throw, so construction fails before
        // the value is computed.
        this.name = ReportEnumNames.getBouncerStateName(i);
        this.value = PassportUtils.bouncerStateToString(bouncerState);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}

/*
 * Report parameter whose name is fixed by the constructor chosen and whose value is a string
 * rendering of the argument. The argument is a client token, a bouncer event, a uid, a free-form
 * "param" string, or the "is_finishing" flag. Each value is computed once, at construction.
 */
package com.yandex.passport.internal.report;

import kotlin.NoWhenBranchMatchedException;
import com.yandex.passport.common.util.PassportUtils;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvent;
import runtime.Intrinsics;

public final class StateReportParam implements ReportParameter {
    public final String name;
    public final String value;

    public StateReportParam(ClientToken accessToken) {
        this.name = "client_token";
        // The token value goes through PassportUtils.maskMiddle before it is stored, and a missing
        // token reports "null".
        this.value = accessToken != null ? PassportUtils.maskMiddle(accessToken.value) : "null";
    }

    public StateReportParam(BouncerEvent bouncerEvent) {
        Intrinsics.f("event", bouncerEvent);
        this.name = "bouncer_event";
        String str;
        // Events compared against the singleton instances report a short name. FinishWithResult
        // shows only its uid, giving "FinishWithResult(uid = " + uid + ")". The six listed types
        // use their own toString. Any BouncerEvent subtype not handled here makes this constructor
        // throw NoWhenBranchMatchedException.
        if (Intrinsics.a(bouncerEvent, BouncerEvent.Close.INSTANCE)) {
            str = "Close";
        } else if (Intrinsics.a(bouncerEvent, BouncerEvent.ShowRoundabout.INSTANCE)) {
            str = "ShowRoundabout";
        } else if (Intrinsics.a(bouncerEvent, BouncerEvent.SlothFailedToProcess.INSTANCE)) {
            str = "SlothFailedToProcess";
        } else if (bouncerEvent instanceof BouncerEvent.FinishWithResult) {
            str = "FinishWithResult(uid = " + ((BouncerEvent.FinishWithResult) bouncerEvent).uid + ")";
        } else if ((bouncerEvent instanceof BouncerEvent.ErrorOccurred) || (bouncerEvent instanceof BouncerEvent.ProcessEvent) || (bouncerEvent instanceof BouncerEvent.SlothEvent) || (bouncerEvent instanceof BouncerEvent.StartSloth) || (bouncerEvent instanceof BouncerEvent.ChangeAccount) || (bouncerEvent instanceof BouncerEvent.DeleteAccount)) {
            str = bouncerEvent.toString();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.value = str;
    }

    public StateReportParam(Uid uid) {
        Intrinsics.f("uid", uid);
        this.name = "uid";
        // Reported in the uid's asString form.
        this.value = uid.asString();
    }

    public StateReportParam(String str) {
        this.name = "param";
        // Stored as given, with no null check.
        this.value = str;
    }

    public StateReportParam(boolean z) {
        this.name = "is_finishing";
        this.value = String.valueOf(z);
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

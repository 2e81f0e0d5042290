/*
 * Report parameter with a fixed name per constructor and a string value built once from the
 * argument. The argument is the bouncer action's class, the challenge check state, the master
 * account, a method name, a throwable's full stack trace, or the account-change flag. The getters
 * only return the stored pair, and every instance reports itself as visible.
 */
package com.yandex.passport.internal.report;

import kotlin.NoWhenBranchMatchedException;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.common.util.PassportUtils;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import com.yandex.passport.internal.usecase.GetChallengeUseCase;
import runtime.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class MiscReportParam implements ReportParameter {
    public final String name;
    public final String value;

    public MiscReportParam(BouncerAction bouncerAction) {
        Intrinsics.f("action", bouncerAction);
        this.name = "bouncer_action";
        // Class.getName gives the runtime class's binary name with its package, so a nested action
        // class shows as Outer$Inner.
        this.value = bouncerAction.getClass().getName();
    }

    public MiscReportParam(GetChallengeUseCase.CheckState checkState) {
        this.name = "state";
        String str;
        // Denied maps to "denied", Needed to "needed:" followed by its formatted URL, and Passed
        // to "passed". Any other subtype throws NoWhenBranchMatchedException.
        if (checkState instanceof GetChallengeUseCase.CheckState.Denied) {
            str = "denied";
        } else if (checkState instanceof GetChallengeUseCase.CheckState.Needed) {
            str = "needed:" + Url.format(((GetChallengeUseCase.CheckState.Needed) checkState).url);
        } else {
            if (!Intrinsics.a(checkState, GetChallengeUseCase.CheckState.Passed.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            str = "passed";
        }
        this.value = str;
    }

    public MiscReportParam(PassportAccount passportAccount) {
        this.name = "master_account";
        String str;
        // A null account, or a null string from masterAccountToString, is reported as "null".
        if (passportAccount == null || (str = PassportUtils.masterAccountToString(passportAccount)) == null) {
            str = "null";
        }
        this.value = str;
    }

    public MiscReportParam(String str) {
        this.name = "method";
        // The method name is stored as given, without a null check.
        this.value = str;
    }

    public MiscReportParam(Throwable th) {
        Intrinsics.f("th", th);
        this.name = "throwable";
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // The printed trace includes the exception class, its message, the stack frames and any
        // causes, so this value can run to many lines.
        th.printStackTrace(printWriter);
        // Flushing pushes anything the PrintWriter buffered into the StringWriter before it is
        // read.
        printWriter.flush();
        String stringWriter2 = stringWriter.toString();
        Intrinsics.e("sw.toString()", stringWriter2);
        this.value = stringWriter2;
    }

    public MiscReportParam(boolean z) {
        this.name = "is_account_change_allowed";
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

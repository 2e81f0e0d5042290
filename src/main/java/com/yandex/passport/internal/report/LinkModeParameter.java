/*
 * A report parameter for display settings: link mode, push permission, account list show mode and
 * UI state, each under its own fixed name. Values are computed in the constructor and returned
 * unchanged.
 */
package com.yandex.passport.internal.report;

import androidx.fragment.app.o_2;

import com.yandex.passport.api.AccountListShowModeOption;
import com.yandex.passport.common.util.PassportUtils;
import com.yandex.passport.internal.analytics.LinkModeNames;
import com.yandex.passport.internal.ui.bouncer.model.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class LinkModeParameter implements ReportParameter {
    public final String name;

    public final String value;

    public LinkModeParameter(int linkMode) {
        o_2.c("linkMode", linkMode);
        this.name = "link_mode";
        // The integer link mode is reported by its LinkModeNames name, not as a number.
        this.value = LinkModeNames.toName(linkMode);
    }

    public LinkModeParameter() {
        super();
        // This constructor takes no input, so push_permission is always reported as false.
        this.name = "push_permission";
        this.value = String.valueOf(false);
    }

    public LinkModeParameter(AccountListShowModeOption accountListShowModeOption) {
        super();
        Intrinsics.checkNotNullParameter(accountListShowModeOption, "accountListShowMode");
        this.name = "account_list_show_mode";
        this.value = accountListShowModeOption.toString();
    }

    public LinkModeParameter(UiState uiState) {
        super();
        Intrinsics.checkNotNullParameter(uiState, "state");
        this.name = "state";
        // The state is rendered through PassportUtils rather than UiState.toString.
        this.value = PassportUtils.uiStateToString(uiState);
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}

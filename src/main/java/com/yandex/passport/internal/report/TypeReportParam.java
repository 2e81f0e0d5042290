/*
 * Reports an upgrade status under "type" by its enum ordinal: 0 gives "cached", 1 "actual" and 2
 * "relevance_check".
 */
package com.yandex.passport.internal.report;

import kotlin.NoWhenBranchMatchedException;
import com.yandex.passport.internal.upgrader.UpgradeStatus;

public final class TypeReportParam implements ReportParameter {
    public final String name = "type";
    public final String value;

    public TypeReportParam(UpgradeStatus upgradeStatus) {
        String str;
        // Depends on UpgradeStatus declaration order, so reordering or adding constants changes
        // the mapping. Any ordinal past 2 throws NoWhenBranchMatchedException, and a null status
        // throws NullPointerException here.
        int ordinal = upgradeStatus.ordinal();
        if (ordinal == 0) {
            str = "cached";
        } else if (ordinal == 1) {
            str = "actual";
        } else if (ordinal == 2) {
            str = "relevance_check";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.value = str;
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

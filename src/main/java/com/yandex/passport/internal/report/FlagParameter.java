/*
 * A report parameter that carries a named boolean flag, a count or an app signature, chosen by
 * kind at construction. getName and getValue return key and value, swapped for kind 0.
 */
package com.yandex.passport.internal.report;

import kotlin.jvm.internal.Intrinsics;

public final class FlagParameter implements ReportParameter {
    public final int kind;

    public final String key;

    public final String value;

    public FlagParameter(boolean flag, int kind) {
        this.kind = kind;
        // Kind 3 reports force_native and kind 4 mark_plus_users; every other kind, including 2,
        // reports can_go_back. For example, FlagParameter(true, 3) reports force_native=true.
        if (kind != 3) {
            if (kind != 4) {
                this.key = "can_go_back";
                this.value = String.valueOf(flag);
            } else {
                this.key = "mark_plus_users";
                this.value = String.valueOf(flag);
            }
        } else {
            this.key = "force_native";
            this.value = String.valueOf(flag);
        }
    }

    public FlagParameter(String str) {
        super();
        this.kind = 0;
        // A null signature is rejected.
        Intrinsics.checkNotNullParameter(str, "value");
        this.key = str;
        this.value = "app_signature";
    }

    public FlagParameter(int num) {
        super();
        this.kind = 2;
        // Kind 2 uses the same count name as ActionParameter's count constructor.
        this.key = "count";
        this.value = String.valueOf(num);
    }

    // Kind 0 stores the reported name in value and the reported value in key.
    public final String getName() {
        switch (this.kind) {
            case 0:
                return this.value;
            default:
                return this.key;
        }
    }

    public final String getValue() {
        switch (this.kind) {
            case 0:
                return this.key;
            default:
                return this.value;
        }
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}

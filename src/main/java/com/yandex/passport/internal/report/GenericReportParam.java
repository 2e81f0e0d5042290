/*
 * One report-parameter type whose name and value depend on the constructor used, each recording a
 * kind number. Kind 0 is bouncer parameters, 1 an integer "code", 3 "is_new_token", 4
 * "notification_message" and 5 "url". Any other kind uses the string as the name with the fixed
 * value "param_value". Only kind 2 changes what the getters return.
 */
package com.yandex.passport.internal.report;

import android.net.Uri;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.common.util.PassportUtils;
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters;
import runtime.Intrinsics;

public final class GenericReportParam implements ReportParameter {
    /**
     * Not final: setting it to 2 after construction swaps the getters' results, while other values
     * leave them unchanged.
     */
    public int kind;
    public final String name;
    public final String value;

    public GenericReportParam(int i) {
        this.kind = 1;
        this.name = "code";
        this.value = String.valueOf(i);
    }

    public GenericReportParam(BouncerParameters bouncerParameters) {
        this.kind = 0;
        this.name = "bouncer_parameters";
        String str;
        // Null parameters, or a null string from the converter, are reported as "null".
        if (bouncerParameters == null || (str = PassportUtils.bouncerParametersToString(bouncerParameters)) == null) {
            str = "null";
        }
        this.value = str;
    }

    public GenericReportParam(Uri uri) {
        // Converts the Uri with Url.Companion.fromUri and delegates to the matching constructor.
        // The uri check runs only after that conversion.
        this(Url.Companion.fromUri(uri));
        Intrinsics.f("uri", uri);
    }

    public GenericReportParam(String str) {
        // A bare string defaults to kind 5, so it is reported as "url".
        this(str, 5);
    }

    public GenericReportParam(String str, int i) {
        this.kind = i;
        // Example: ("abc", 2) stores name "abc" and value "param_value", so the getters report
        // "param_value" = "abc". ("abc", 4) reports "notification_message" = "abc".
        if (i != 4) {
            if (i != 5) {
                Intrinsics.f("value", str);
                this.name = str;
                this.value = "param_value";
                return;
            }
            this.name = "url";
            this.value = str;
            return;
        }
        Intrinsics.f("message", str);
        this.name = "notification_message";
        this.value = str;
    }

    public GenericReportParam(boolean z) {
        this.kind = 3;
        this.name = "is_new_token";
        this.value = String.valueOf(z);
    }

    // Kind 2 swaps the two stored strings, reporting the given text under "param_value".
    @Override
    public final String getName() {
        switch (this.kind) {
            case 2:
                return this.value;
            default:
                return this.name;
        }
    }

    @Override
    public final String getValue() {
        switch (this.kind) {
            case 2:
                return this.name;
            default:
                return this.value;
        }
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}

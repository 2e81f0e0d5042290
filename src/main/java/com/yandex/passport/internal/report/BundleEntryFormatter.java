/*
 * Formats one key of the captured Bundle as the quoted key followed by its quoted value.
 * BundleReportParam applies it to every key of that same bundle.
 */
package com.yandex.passport.internal.report;

import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringBuilders;

public final class BundleEntryFormatter extends Lambda implements Function1 {
    public final Bundle bundle;

    public BundleEntryFormatter(Bundle bundle) {
        super(1);
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        String str2 = (String) obj;
        StringBuilder builder = StringBuilders.builderOf("'", str2, "': '");
        // A key with no value, or with a null value, appends the text "null", because
        // StringBuilder.append(Object) writes null that way.
        builder.append(this.bundle.get(str2));
        builder.append('\'');
        return builder.toString();
    }
}

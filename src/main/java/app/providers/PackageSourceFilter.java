/*
 * Predicate used by ProviderRepository to choose which resolved activity belongs to a bank. It
 * returns true when the installed app's package name contains the bank's package name as a
 * case-sensitive substring, and false when the bank has no package name.
 */
package app.providers;

import android.content.pm.ApplicationInfo;

import bindings.BankApp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PackageSourceFilter extends Lambda implements Function1 {
    public final ApplicationInfo appInfo;

    public PackageSourceFilter(ApplicationInfo applicationInfo) {
        super(1);
        this.appInfo = applicationInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        BankApp m = (BankApp) obj;
        Intrinsics.checkNotNullParameter(m, "m");
        String pkg = m.packageName;
        if (pkg == null) {
            z = false;
        } else {
            String str = this.appInfo.packageName;
            // An installed app with a null package name makes this throw NullPointerException, not
            // return false.
            Intrinsics.checkNotNullExpressionValue(str, "app.packageName");
            // Substring match, so a bank package "x.bank" accepts both "x.bank" and "x.bank.beta",
            // but not "X.Bank".
            z = StringsKt.contains(str, pkg, false);
        }
        return Boolean.valueOf(z);
    }
}

/*
 * Function object for silent login: takes the provider dependencies and a call holding
 * LoginProperties, narrows the stored master accounts with the properties' filter, orders them by
 * priority and walks them until one logs in. It returns that account as public AccountData, or
 * throws PassportErrorException when none does.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.exception.PassportErrorException;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.account.AccountData;
import com.yandex.passport.internal.autologin.AccountPriorityComparator;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.internal.storage.PreferenceStorage;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Logs in silently with the first account the login properties' filter lets through whose
 * auto-login is not switched off and for which AutoLoginController gets a client token, trying
 * them in AccountPriorityComparator's order.
 */
public final class TryAutoLoginPerformer extends Lambda<AccountData> implements Function2<ProviderDependencies, MethodCall.TryAutoLoginMethod, AccountData> {
    public static final TryAutoLoginPerformer INSTANCE = new TryAutoLoginPerformer();

    public TryAutoLoginPerformer() {
        super(2);
    }

    @Override
    public final AccountData invoke(ProviderDependencies providerDependencies, MethodCall.TryAutoLoginMethod method) {
        Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
        Intrinsics.checkNotNullParameter(method, "it");
        try {
            LoginProperties properties = method.param.value;
            // When no accounts are left after filtering, the loop never runs and the error below
            // is thrown.
            List<MasterAccount> candidates = properties.filter.filter(providerDependencies.accounts.retrieve().getMasterAccounts());
            candidates.sort(new AccountPriorityComparator<>(providerDependencies.autoLogin));
            for (MasterAccount account : candidates) {
                PreferenceStorage.UidStorage flags = providerDependencies.storage.forUid(account.uid);
                // Reads the first delegated per-uid preference; when it is true the account is
                // skipped without a login attempt.
                boolean disabled = (Boolean) flags.autoLoginFlagDelegate.getValue(flags, PreferenceStorage.UidStorage.delegatedProperties[0]);
                // && skips tryAutoLogin for a flagged account, and the first success ends the
                // walk, so lower-priority accounts are not tried. Example: A flagged, B failing, C
                // succeeding gives C.
                if (!disabled && providerDependencies.autoLogin.tryAutoLogin(account)) {
                    return account.toPublicAccount();
                }
            }
            // Reached both when every candidate was skipped or failed and when there were no
            // candidates at all.
            throw new PassportErrorException("auto login impossible");
        } catch (Exception e) {
            // The PassportErrorException thrown above also passes through here unchanged.
            throw rethrow$(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

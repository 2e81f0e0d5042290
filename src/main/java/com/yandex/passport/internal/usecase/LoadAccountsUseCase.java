/*
 * Runs on the IO dispatcher and reads an accounts snapshot, using an empty snapshot when the read
 * throws SecurityException. It then builds an AccountFilter from the LoginProperties and returns a
 * Loaded holding the full snapshot, the filtered AccountList and the input properties. The filter
 * is rebuilt in one of two ways: a phonish-only filter is copied field by field, while any other
 * filter has social accounts included or excluded by socialEnabled, and lite accounts excluded.
 * Loaded is a value holder whose equality covers all three fields.
 */
package com.yandex.passport.internal.usecase;

import java.util.ArrayList;
import java.util.List;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.common.bitflag.BitFlagSet;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.AccountList;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.properties.LoginProperties;
import domain.CoroutineUseCase;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlininternal.Intrinsics;
import logging.LogLevel;
import logging.DebugLogger;

/**
 * Loads all user's accounts and filters result for loginProperties
 */
public final class LoadAccountsUseCase extends CoroutineUseCase {

    /**
     * Source of the snapshot, read again on every run; nothing is cached between calls.
     */
    public final AccountsRetriever accountsRetriever;

    public LoadAccountsUseCase(DispatcherProvider coroutineDispatchers,
                               AccountsRetriever accountsRetriever) {
        // Selects the IO dispatcher that run() is executed on.
        super(coroutineDispatchers.getIoDispatcher());
        Intrinsics.checkNotNullParameter("coroutineDispatchers", coroutineDispatchers);
        Intrinsics.checkNotNullParameter("accountsRetriever", accountsRetriever);

        this.accountsRetriever = accountsRetriever;
    }

    @Override
    public final Object run(Object o1, Continuation continuation) {
        // The input must be LoginProperties; any other type throws ClassCastException before any
        // account is read.
        LoginProperties loginProperties = (LoginProperties) o1;

        AccountsSnapshot accountsSnapshot;
        List rawAccounts;
        // Only SecurityException is caught here; any other exception from retrieve() propagates
        // out of run.
        try {
            accountsSnapshot = accountsRetriever.retrieve();
            rawAccounts = accountsSnapshot.getAccounts();
        } catch (SecurityException e) {
            if (DebugLogger.isEnabled()) DebugLogger.log(LogLevel.ERROR, null, "SecurityException", e);
            // On SecurityException both the raw list and the returned snapshot are empty, so the
            // result holds zero relevant accounts instead of failing.
            rawAccounts = EmptyList.INSTANCE;
            accountsSnapshot = new AccountsSnapshot(rawAccounts);
        }

        AccountFilter passportFilter;
        // Phonish-only filters take a separate path that copies the filter without applying the
        // social or lite rules of the other branch.
        if (loginProperties.filter.onlyIncludes(AccountType.PHONISH)) {
            if (DebugLogger.isEnabled()) DebugLogger.logDefault(DebugLogger.INSTANCE, LogLevel.DEBUG, null, "Going to filter only phonish accounts", 8);

            AccountFilter passportFilter2 = loginProperties.filter;
            Intrinsics.checkNotNullParameter("passportFilter", passportFilter2);
            // The primary environment is re-resolved through Environment.from, and the secondary
            // one through fromInteger on its integer value, staying null when the filter has none.
            Environment primary = Environment.from(passportFilter2.primaryEnvironment);
            Intrinsics.checkNotNullExpressionValue("from(passportFilter.primaryEnvironment)", primary);
            Environment secondary = passportFilter2.secondaryEnvironment;
            if (secondary != null) {
                secondary = Environment.fromInteger(secondary.value);
            } else {
                secondary = null;
            }
            // The original filter's type flags are wrapped in a new BitFlagSet, so the copy keeps
            // the same type selection.
            BitFlagSet propertiesOrNullForPermissions = new BitFlagSet<>(
                      passportFilter2.getTypeFlags()
            );
            passportFilter = new AccountFilter(primary, secondary, propertiesOrNullForPermissions);
        } else {
            // Starts from every setting of the given filter, then overrides only the social and
            // lite rules.
            AccountFilter.Builder builder = new AccountFilter.Builder();
            builder.setFrom(loginProperties.filter);
            AccountType type = AccountType.SOCIAL;
            boolean allowed = loginProperties.socialProperties.socialEnabled;
            Intrinsics.checkNotNullParameter("type", type);
            // socialEnabled true includes SOCIAL and false excludes it; with social disabled,
            // every social account is dropped from the relevant list.
            if (allowed) builder.includeType(type); else builder.excludeType(type);

            // LITE is excluded in this branch whatever the input filter says.
            builder.exclude(AccountType.LITE);
            passportFilter = builder.build();
        }

        // Only the relevant list is filtered; the snapshot placed in the result still holds every
        // retrieved account.
        ArrayList filteredAccounts = passportFilter.filter(rawAccounts);
        AccountList relevantAccounts = new AccountList(filteredAccounts);
        return new Loaded(accountsSnapshot, relevantAccounts, loginProperties);
    }

    /**
     * Result of run, pairing the complete snapshot with the subset that passed the filter and the
     * properties used to build that filter.
     */
    public static final class Loaded {

        public final AccountsSnapshot accountsSnapshot;

        public final AccountList relevantAccounts;

        public final LoginProperties loginProperties;

        public Loaded(AccountsSnapshot accountsSnapshot,
                      AccountList relevantAccounts,
                      LoginProperties loginProperties) {
            Intrinsics.checkNotNullParameter("loginProperties", loginProperties);
            this.accountsSnapshot = accountsSnapshot;
            this.relevantAccounts = relevantAccounts;
            this.loginProperties = loginProperties;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Loaded)) return false;
            Loaded other = (Loaded) o;
            if (!Intrinsics.areEqual(this.accountsSnapshot, other.accountsSnapshot)) return false;
            if (!Intrinsics.areEqual(this.relevantAccounts, other.relevantAccounts)) return false;
            if (!Intrinsics.areEqual(this.loginProperties, other.loginProperties)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the field hashes with multiplier 31, giving snapshotHash × 961 +
            // accountsHash × 31 + propertiesHash.
            int result = this.accountsSnapshot.hashCode();
            result = (31 * result) + this.relevantAccounts.hashCode();
            result = (31 * result) + this.loginProperties.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return "Loaded(accountsSnapshot=" + this.accountsSnapshot + ", relevantAccounts=" + this.relevantAccounts + ", loginProperties=" + this.loginProperties + ')';
        }
    }
}

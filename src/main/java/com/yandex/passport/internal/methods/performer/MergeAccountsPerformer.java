/*
 * Merges the accounts of a merge call's from and to uids through the linkage helper, and returns
 * the result of merge() on what the helper gives back. Both accounts are looked up in one snapshot
 * of the stored accounts before any network work, and a missing one ends the call with
 * AccountNotFoundException. Helper failures become public API exceptions. The outer catch rethrows
 * each throwable unchanged.
 */
package com.yandex.passport.internal.methods.performer;

import kotlin.jvm.functions.Function2;
import java.io.IOException;
import org.json.JSONException;
import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.api.exception.MissingMasterTokenException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.WrappedPassportException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.provider.ProviderDependencies;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class MergeAccountsPerformer extends Lambda implements Function2 {
    public static final MergeAccountsPerformer INSTANCE = new MergeAccountsPerformer();

    public MergeAccountsPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            ProviderDependencies providerDependencies = (ProviderDependencies) obj;
            MethodCall methodCall = (MethodCall) obj2;
            Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
            Intrinsics.checkNotNullParameter(methodCall, "it");
            MethodCall.MergeAccountsMethod mergeAccountsMethod = (MethodCall.MergeAccountsMethod) methodCall;
            Uid uid = mergeAccountsMethod.from.value;
            Uid uid2 = mergeAccountsMethod.to.value;
            // One snapshot serves both lookups, so the retriever is asked only once.
            AccountsSnapshot accountsSnapshot = providerDependencies.accounts.getAccountsRetriever();
            PassportAccount account = accountsSnapshot.getAccountByUid(uid);
            PassportAccount account2 = accountsSnapshot.getAccountByUid(uid2);
            // The source account is checked first, so if both uids are unknown the exception names
            // the from uid.
            if (account != null) {
                if (account2 != null) {
                    try {
                        // mergeAccounts takes the source account first and the target second;
                        // merge() on the object it returns gives the value handed back to the
                        // caller.
                        return providerDependencies.linkageHelper.mergeAccounts(account, account2).merge();
                    } catch (JSONException e) {
                        throw new PassportIOException(e);
                    } catch (IOException e2) {
                        throw new PassportIOException(e2);
                    } catch (InvalidTokenException unused) {
                        // An invalid token becomes a missing-master-token exception that names
                        // neither uid.
                        throw new MissingMasterTokenException();
                    } catch (NetworkResponseException e3) {
                        // This branch keeps the localized message, where the other performers here
                        // keep getMessage().
                        throw new WrappedPassportException(e3.getLocalizedMessage());
                    }
                }
                throw new AccountNotFoundException(uid2);
            }
            throw new AccountNotFoundException(uid);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions pass through invoke without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

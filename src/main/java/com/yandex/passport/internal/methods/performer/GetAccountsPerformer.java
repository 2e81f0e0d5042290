/*
 * Answers a get-accounts-list call. It loads all accounts from AccountsRetriever, applies the
 * filter carried in the method's parameter, and converts each remaining account to its public
 * form. Any throwable raised on the way is caught and passed to o9.c1_2.m, and that value is
 * returned instead of the list.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.methods.MethodCall;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetAccountsPerformer implements MethodPerformer3 {
    public final AccountsRetriever accountsRetriever;

    public GetAccountsPerformer(AccountsRetriever accountsRetriever) {
        Intrinsics.checkNotNullParameter(accountsRetriever, "accountsRetriever");
        this.accountsRetriever = accountsRetriever;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        MethodCall.GetAccountsListMethod method = (MethodCall.GetAccountsListMethod) methodCall;
        Object obj;
        Intrinsics.checkNotNullParameter(method, "method");
        try {
            ArrayList a = this.accountsRetriever.retrieve().getAccounts();
            ArrayList a2 = method.param.value.filter(a);
            // Presizes the output to the filtered count; since a2 is an ArrayList, its size is
            // used rather than the default of 10.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(a2, 10));
            Iterator<PassportAccount> it = ((ArrayList<PassportAccount>) a2).iterator();
            while (it.hasNext()) {
                // The order of the filtered list is kept, and an empty filter result yields an
                // empty list.
                arrayList.add(it.next().toPublicAccount());
            }
            obj = arrayList;
        } catch (Throwable th) {
            obj = o9.c1_2.m(th);
        }
        return obj;
    }
}

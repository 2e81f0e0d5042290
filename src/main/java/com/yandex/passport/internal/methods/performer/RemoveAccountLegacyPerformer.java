/*
 * Removes an account by uid as a legacy action over InternalProviderHelper. invoke looks the uid
 * up in the retrieved account list and passes a found account to the account remover. It returns
 * Unit in both cases.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.provider.InternalProviderHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveAccountLegacyPerformer extends Lambda implements Function2<InternalProviderHelper, Method.RemoveAccountLegacy, Object> {

    public static final RemoveAccountLegacyPerformer INSTANCE = new RemoveAccountLegacyPerformer();

    public RemoveAccountLegacyPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(InternalProviderHelper internalProviderHelper, Method.RemoveAccountLegacy removeAccountLegacy) {
        Intrinsics.f("$this$legacyPerformer", internalProviderHelper);
        Intrinsics.f("it", removeAccountLegacy);
        Uid uid = removeAccountLegacy.uid.value;
        MasterAccount account = internalProviderHelper.accountsRetriever.retrieve().getAccountByUid(uid);
        // An unknown uid is not an error. Nothing is removed and Unit is still returned, so
        // removing the same uid twice gives the same result.
        if (account != null) {
            internalProviderHelper.accountRemover.remove(account);
        }
        return Unit.INSTANCE;
    }
}

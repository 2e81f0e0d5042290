/*
 * Reads the extra uids stored for push subscription under this application's client key and
 * returns them. The key comes from the client credentials and is passed to the DAO as a
 * one-element array. Any throwable along the way is returned as a ResultFactory failure value, not
 * thrown.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.database.ExtraUidsForPushSubscriptionDao;
import com.yandex.passport.internal.methods.MethodCall;
import results.ResultFactory;
import kotlin.jvm.internal.Intrinsics;

public final class GetExtraUidsPerformer implements MethodPerformer {
    public final ClientCredentials applicationDetailsProvider;
    public final ExtraUidsForPushSubscriptionDao extraUidsForPushSubscriptionDao;

    public GetExtraUidsPerformer(ClientCredentials clientCredentials, ExtraUidsForPushSubscriptionDao extraUidsForPushSubscriptionDao) {
        Intrinsics.checkNotNullParameter(clientCredentials, "applicationDetailsProvider");
        Intrinsics.checkNotNullParameter(extraUidsForPushSubscriptionDao, "extraUidsForPushSubscriptionDao");
        this.applicationDetailsProvider = clientCredentials;
        this.extraUidsForPushSubscriptionDao = extraUidsForPushSubscriptionDao;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        // The method call is only type-checked; none of its data is used.
        Intrinsics.checkNotNullParameter((MethodCall.GetUidsForPushSubscriptionMethod) methodCall, "method");
        Object result;
        try {
            ExtraUidsForPushSubscriptionDao extraUidsForPushSubscriptionDao = this.extraUidsForPushSubscriptionDao;
            String appId = this.applicationDetailsProvider.getKey();
            // A null key fails here with an exception that the catch below turns into a failure
            // result.
            Intrinsics.checkNotNullParameter(appId, "appId");
            result = extraUidsForPushSubscriptionDao.getExtraUids(new String[]{appId});
        } catch (Throwable e) {
            result = ResultFactory.createFailure(e);
        }
        return result;
    }
}

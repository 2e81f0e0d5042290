/*
 * Handles a set-uids-for-push-subscription call by running a SetUidsForPushSubscriptionCoroutine,
 * built from the call and this performer, inside a CoroutineBlock passed to
 * CoroutineUtils.runBlocking. The four fields are the dependencies the performer holds. Any
 * throwable from the run is returned as a ResultFactory failure value, not thrown.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.util.CoroutineBlock;
import com.yandex.passport.common.util.CoroutineUtils;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.database.ExtraUidsForPushSubscriptionDao;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager;
import javax.inject.Provider;
import results.ResultFactory;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatePushSubscriptionPerformer implements MethodPerformer {
    public final AccountsRetriever accountsRetriever;
    public final ClientCredentials applicationDetailsProvider;
    public final ExtraUidsForPushSubscriptionDao extraUidsForPushSubscriptionDao;
    /**
     * The push manager is held as a javax.inject Provider, so no instance is obtained when this
     * performer is built.
     */
    public final Provider<GreatAgainPushSubscriptionManager> pushManager;

    public UpdatePushSubscriptionPerformer(AccountsRetriever accountsRetriever, ClientCredentials applicationDetailsProvider, ExtraUidsForPushSubscriptionDao extraUidsForPushSubscriptionDao, Provider<GreatAgainPushSubscriptionManager> pushManager) {
        Intrinsics.checkNotNullParameter(accountsRetriever, "accountsRetriever");
        Intrinsics.checkNotNullParameter(applicationDetailsProvider, "applicationDetailsProvider");
        Intrinsics.checkNotNullParameter(extraUidsForPushSubscriptionDao, "extraUidsForPushSubscriptionDao");
        Intrinsics.checkNotNullParameter(pushManager, "pushManager");
        this.accountsRetriever = accountsRetriever;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.extraUidsForPushSubscriptionDao = extraUidsForPushSubscriptionDao;
        this.pushManager = pushManager;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        MethodCall.SetUidsForPushSubscriptionMethod setUidsMethod = (MethodCall.SetUidsForPushSubscriptionMethod) methodCall;
        Intrinsics.checkNotNullParameter(setUidsMethod, "method");
        // This coroutine takes the call first and the performer second, the reverse of the other
        // coroutines in this package.
        SetUidsForPushSubscriptionCoroutine coroutine = new SetUidsForPushSubscriptionCoroutine(setUidsMethod, this, null);
        Object result;
        try {
            // Unlike the runSuspend performers, this one wraps the run in a catch, so failures
            // come back as values.
            result = CoroutineUtils.runBlocking(new CoroutineBlock(coroutine, null));
        } catch (Throwable e) {
            // The caller gets either the coroutine's result or this failure value and has to tell
            // them apart.
            result = ResultFactory.createFailure(e);
        }
        return result;
    }
}

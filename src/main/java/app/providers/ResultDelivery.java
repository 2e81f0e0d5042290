/*
 * Posted task that passes an already built list of resolved bank targets to the callback's
 * onSuccess. getInstalledBankList creates and posts it.
 */
package app.providers;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvolia.Callback;

import payment.kit.DeepLinkTarget;
import payment.kit.PaymentError;

public final class ResultDelivery extends Lambda implements Function0 {
    public final Callback<List<DeepLinkTarget.ResolvedAppTarget>, PaymentError> callback;
    public final List<DeepLinkTarget.ResolvedAppTarget> items;

    /**
     * The raw parameters are assigned without any checks. The list is kept by reference, so any
     * change made to it before the task runs is visible to onSuccess.
     */
    public ResultDelivery(Callback callback, ArrayList resolvedTargets) {
        super(0);
        this.callback = callback;
        this.items = resolvedTargets;
    }

    @Override
    public final Object invoke() {
        this.callback.onSuccess(this.items);
        return Unit.INSTANCE;
    }
}

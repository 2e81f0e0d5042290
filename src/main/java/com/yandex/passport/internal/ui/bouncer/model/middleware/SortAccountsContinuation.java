/*
 * Holds the suspended state of SortAccountsMiddleware.sortAccounts across its one suspension
 * point. o saves the resumed value, sets the resume flag on label and re-enters sortAccounts with
 * this object.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddleware", f = "SortAccountsMiddleware.kt", l = 30, m = "sortAccounts")
public final class SortAccountsContinuation extends bi.c_2 {
    /**
     * The BouncerParameters in progress, kept so they are still available when sortAccounts
     * resumes.
     */
    public BouncerParameters L$0;
    public Object result;
    public int label;
    public final SortAccountsMiddleware this$0;

    public SortAccountsContinuation(SortAccountsMiddleware sortAccountsMiddleware, kotlin.coroutines.Continuation<? super SortAccountsContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = sortAccountsMiddleware;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return SortAccountsMiddleware.sortAccounts(this.this$0, null, this);
    }
}

/*
 * Carries the suspended state of GetAuthorizationUrlUseCase.run. Besides label, it has slots for a
 * router, parameters, a LoadingScope and the use case. On each resumption o saves the delivered
 * value and calls run on outerUseCase with this object.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.ui.domik.ZentavioRouter;

/* compiled from: GetAuthorizationUrlUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase", f = "GetAuthorizationUrlUseCase.kt", l = {39, 87}, m = "run-gIAlu-s")
public final class GetAuthorizationUrlRunContinuation extends bi.c_2 {
    public ZentavioRouter zentavioRouter;
    public int label;
    public Object params;
    public Object result;
    public final GetAuthorizationUrlUseCase outerUseCase;
    public LoadingUseCase.LoadingScope state;
    public GetAuthorizationUrlUseCase useCase;
    public Object value;

    public GetAuthorizationUrlRunContinuation(GetAuthorizationUrlUseCase getAuthorizationUrlUseCase, kotlin.coroutines.Continuation<? super GetAuthorizationUrlRunContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outerUseCase = getAuthorizationUrlUseCase;
    }

    @Override
    public final Object o(Object obj) {
        // The resumed value goes into value, not into result; result is left untouched.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outerUseCase.run(null, this);
    }
}

/*
 * Holds the suspended state of LoadAccountsMiddleware.loadLoginParameters, which can suspend at
 * more than one point. Each time the coroutine resumes, o records the incoming value, sets the
 * resume flag on label and calls loadLoginParameters again with this object.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.usecase.LoadLoginParametersUseCase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddleware", f = "LoadAccountsMiddleware.kt", l = {35, 42}, m = "loadLoginParameters")
public final class LoadLoginParametersContinuation extends bi.c_2 {
    // L$0 to L$6 keep the middleware, the use-case Params, two accounts, a List, a Map and an
    // Iterator across a suspension. Because the Iterator is stored, iteration can carry on from
    // the element it had reached instead of starting over.
    public LoadAccountsMiddleware L$0;
    public LoadLoginParametersUseCase.Params L$1;
    public PassportAccount L$2;
    public List L$3;
    public Map L$4;
    public Iterator L$5;
    public PassportAccount L$6;
    public Object result;
    public int label;
    public final LoadAccountsMiddleware this$0;

    public LoadLoginParametersContinuation(LoadAccountsMiddleware loadAccountsMiddleware, kotlin.coroutines.Continuation<? super LoadLoginParametersContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = loadAccountsMiddleware;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return LoadAccountsMiddleware.loadLoginParameters(this.this$0, null, this);
    }
}

/*
 * Promise body that always resolves with a Boolean and never calls reject. It wraps resolve in
 * BooleanCallbackAdapter and checks an availability code for the holder's Context against
 * GooglePayHandler.UNRESOLVABLE_CODES, resolving false on a match. Otherwise it builds a request
 * listing RESOLVABLE_CODES and sends it through the holder's client, and IsReadyCallbackListener
 * resolves with the task's result.
 */
package payments.googlepay;

import hi.q_2;

import j8.s_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.async.Promise;

public final class IsReadyPromiseFunction extends Lambda implements q_2 {
    public final GooglePayHandler.GooglePayClientHolder $clientHolder;

    public IsReadyPromiseFunction(GooglePayHandler.GooglePayClientHolder googlePayClientHolder) {
        super(3);
        this.$clientHolder = googlePayClientHolder;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        Promise promise = (Promise) obj;
        Function1 resolve = (Function1) obj2;
        Function1 reject = (Function1) obj3;
        Intrinsics.f("$this$promise", promise);
        Intrinsics.f("resolve", resolve);
        Intrinsics.f("$noName_1", reject);
        BooleanCallbackAdapter booleanCallbackAdapter = new BooleanCallbackAdapter(resolve);
        GooglePayHandler.GooglePayClientHolder googlePayClientHolder = this.$clientHolder;
        googlePayClientHolder.getClass();
        int availability = e7.d_2.d.c(googlePayClientHolder.context);
        // For example, an availability value of 3 resolves false at once and sends no request,
        // while 0 goes on to build the request.
        if (GooglePayHandler.UNRESOLVABLE_CODES.contains(Integer.valueOf(availability))) {
            booleanCallbackAdapter.invoke(Boolean.FALSE);
        } else {
            j8.f_2 request = new j8.f_2();
            Iterator<Integer> it = GooglePayHandler.RESOLVABLE_CODES.iterator();
            while (it.hasNext()) {
                int intValue = ((Number) it.next()).intValue();
                // The request's list is created on first add, so after the loop it holds 1 and
                // then 2.
                if (request.d == null) {
                    request.d = new ArrayList<>();
                }
                request.d.add(Integer.valueOf(intValue));
            }
            f7.c_2 client = googlePayClientHolder.client;
            client.getClass();
            client.c(0, new s_2(request)).b(new IsReadyCallbackListener(booleanCallbackAdapter));
        }
        return Unit.INSTANCE;
    }
}

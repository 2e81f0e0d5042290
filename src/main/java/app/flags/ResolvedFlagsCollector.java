/*
 * Two-argument callback that turns a group of strings into an event-payload array, queries the
 * resolver with it, and stores the resolved string under the group's key.
 */
package app.flags;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.async.ArrayEventValue;
import app.async.OrderedValues;
import app.async.Outcome;
import app.async.ValueQuery;
import api.connection.CallbackAdapter;
import app.payments.PaymentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ResolvedFlagsCollector extends Lambda implements Function2 {
    public final CallbackAdapter resolver;
    public final Map<String, String> resolvedValues;

    public ResolvedFlagsCollector(CallbackAdapter callback, LinkedHashMap linkedHashMap) {
        super(2);
        this.resolver = callback;
        this.resolvedValues = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OrderedValues orderedValues = (OrderedValues) obj;
        String str = (String) obj2;
        // A fresh array is built on each call and filled through ArrayAppender in the group's
        // iteration order.
        ArrayEventValue arrayEventValue = new ArrayEventValue(0);
        ArrayAppender arrayAppender = new ArrayAppender(arrayEventValue);
        Iterator it2 = orderedValues.values.iterator();
        while (it2.hasNext()) {
            arrayAppender.invoke(it2.next());
        }
        // resolver.target must be a ValueQuery; otherwise this cast throws ClassCastException.
        Outcome<String> query = ((ValueQuery) this.resolver.target).query(arrayEventValue);
        // A failed query is skipped silently, leaving the key absent from resolvedValues rather
        // than mapping it to an error.
        if (query.isSuccess()) {
            PaymentUtils.putEntry(this.resolvedValues, str, query.requireValue());
        }
        return Unit.INSTANCE;
    }
}

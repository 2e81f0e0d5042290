/*
 * Decodes a response shaped as an object with a binding object holding an id, and returns a
 * BindingIdResult with that id as a string. The root is read as an object. A binding field that is
 * absent or not an object raises KindMismatchException, and so does an absent id.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.EventValue;
import app.async.KindMismatchException;
import app.async.StringEventValue;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BindingIdParser extends Lambda implements Function1 {
    public static final BindingIdParser INSTANCE = new BindingIdParser();

    public BindingIdParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue json = (EventValue) obj;
        Intrinsics.checkNotNullParameter(json, "json");
        EventParamsBuilder eventParamsBuilderAsKindSix = json.asKindSix();
        EventValue eventValue = (EventValue) eventParamsBuilderAsKindSix.values.get("binding");
        // Kind 6 marks a nested object
        Map<String, EventValue> map;
        if (eventValue != null && eventValue.kind == 6) {
            map = ((EventParamsBuilder) eventValue).values;
        } else {
            map = null;
        }
        // The exception for a bad binding field is built here but thrown only when map is null,
        // that is when binding is absent or not kind 6.
        KindMismatchException missing = KindMismatchException.Factory.create(eventParamsBuilderAsKindSix, "binding", 6);
        if (map == null) {
            throw missing;
        }
        EventValue eventValue2 = (EventValue) ((Map) map).get("id");
        if (eventValue2 == null) {
            // A missing id reports expected kind 3, the kind that asKindThree reads as a string
            // value.
            throw KindMismatchException.Factory.create(eventParamsBuilderAsKindSix, "id", 3);
        }
        StringEventValue eventValueAsKindThree = eventValue2.asKindThree();
        return new BindingIdResult(eventValueAsKindThree.message);
    }
}

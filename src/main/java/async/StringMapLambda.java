/*
 * A two-argument Kotlin function, given its arity by super(2), that copies pairs into a
 * LinkedHashMap and renames each key with transform first.
 */
package async;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Puts each (value, key) into the target map under the transformed key.
 */
public final class StringMapLambda extends Lambda implements Function2 {
    public final LinkedHashMap<String, String> target;
    public final Function1<String, String> transform;

    public StringMapLambda(LinkedHashMap<String, String> target, Function1 transform) {
        super(2);
        this.target = target;
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the value and obj2 the key. If two keys transform to the same string, the later
        // value replaces the earlier one, but the entry keeps its first position.
        this.target.put(this.transform.invoke((String) obj2), (String) obj);
        return Unit.INSTANCE;
    }
}

/*
 * Called with a stored value and then its key, it copies only String values into the given
 * LinkedHashMap under that key. A repeated key takes the later value but keeps its first position.
 * A key that is not a String fails the cast.
 */
package app.flags;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Collects the stored preferences that hold a string; other stored values are skipped.
 */
public final class StorageLogLambda extends Lambda implements Function2 {
    public final FlagsStorage storage;
    public final Map<String, String> storedFlags;

    public StorageLogLambda(FlagsStorage flagsStorage, LinkedHashMap linkedHashMap) {
        super(2);
        this.storage = flagsStorage;
        this.storedFlags = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (obj instanceof String) {
            this.storedFlags.put((String) obj2, (String) obj);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Called with a stored string and then its flag name, it parses the string with the ContentParser
 * held by the storage serializer and puts the parsed EventValue into the storage cache under that
 * name. Only a successful Outcome reaches the cache. A failed one is dropped without raising
 * anything, so the flag stays absent.
 */
package app.flags;

import app.async.EventValue;
import app.async.Outcome;
import async.ContentParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Parses a stored JSON value and puts it into the storage cache under its flag name; a value that
 * does not parse is left out.
 */
public final class StorageMapLambda extends Lambda implements Function2 {
    public final FlagsStorage storage;

    public StorageMapLambda(FlagsStorage flagsStorage) {
        super(2);
        this.storage = flagsStorage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Outcome<EventValue> parsed = ((ContentParser) this.storage.serializer.target).parse((String) obj);
        if (parsed.isSuccess()) {
            this.storage.cache.put((String) obj2, parsed.requireValue());
        }
        return Unit.INSTANCE;
    }
}

/*
 * getValue ignores thisRef and property, so every property that uses one delegate instance shares
 * one PersistableMap. The map is built on the first getValue call from the stored encoder and
 * decoder, and later calls return that same instance.
 */
package com.yandex.passport.internal.util.storage;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Delegate of a PersistableMap property: the map is made on first read with the given encoder and
 * decoder and then kept.
 */
public final class PersistableMapProperty {
    public final Function1<Map, byte[]> encoder;
    public final Function1<byte[], Map> decoder;
    public PersistableMap value;

    public PersistableMapProperty(Function1 encoder, Function1 decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public PersistableMap getValue(Object thisRef, KProperty<?> property) {
        if (value == null) {
            value = new PersistableMap(encoder, decoder);
        }
        return value;
    }
}

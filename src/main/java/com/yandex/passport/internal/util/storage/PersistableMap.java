/*
 * Keeps a map only as the bytes the encoder produced, starting from the encoding of an empty map.
 * Each get decodes the full byte array before looking up the key, so its cost grows with the
 * encoded size.
 */
package com.yandex.passport.internal.util.storage;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A string map kept in its encoded form: every read decodes the stored bytes.
 */
public final class PersistableMap {
    public final Function1<Map, byte[]> encoder;
    public final Function1<byte[], Map> decoder;
    public byte[] bytes;

    public PersistableMap(Function1<Map, byte[]> encoder, Function1<byte[], Map> decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
        this.bytes = encoder.invoke(Collections.emptyMap());
    }

    public Object get(Object key) {
        return decoder.invoke(bytes).get(key);
    }
}

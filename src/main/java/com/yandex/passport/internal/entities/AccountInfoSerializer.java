/*
 * Converts between AccountInfo and a plain list of strings, leaving the wire format to the
 * built-in list-of-strings serializer, whose descriptor this one reports as its own. Order and
 * duplicates carry through in both directions.
 */
package com.yandex.passport.internal.entities;

import com.yandex.passport.api.BouncerItem;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Reads and writes the partitions as the backend sends them: a JSON list of names.
 */
public final class AccountInfoSerializer implements KSerializer<AccountInfo> {
    public static final AccountInfoSerializer INSTANCE = new AccountInfoSerializer();

    private final KSerializer<List<String>> names = BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return this.names.getDescriptor();
    }

    @Override
    public AccountInfo deserialize(Decoder decoder) {
        ArrayList<BouncerItem> items = new ArrayList<>();
        // Each name becomes one item in order; ["a","b"] gives items a then b, and getCode then
        // returns a.
        for (String name : this.names.deserialize(decoder)) {
            items.add(new BouncerItem(name));
        }
        return new AccountInfo(items);
    }

    @Override
    public void serialize(Encoder encoder, AccountInfo value) {
        ArrayList<String> list = new ArrayList<>();
        // Iterates the AccountInfo itself, which walks its item list, and writes only each item's
        // value.
        for (BouncerItem item : value) {
            list.add(item.value);
        }
        this.names.serialize(encoder, list);
    }
}

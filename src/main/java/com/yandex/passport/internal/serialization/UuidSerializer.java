/*
 * kotlinx.serialization serializer that writes a UUID as its standard string form and parses it
 * back on read. It declares a primitive STRING descriptor named uuid, so formats encode the value
 * as a plain string.
 */
package com.yandex.passport.internal.serialization;

import androidx.annotation.NonNull;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class UuidSerializer implements KSerializer<UUID> {
    /**
     * Shared stateless instance; getDescriptor likewise always returns the one static descriptor.
     */
    public static final UuidSerializer INSTANCE = new UuidSerializer();

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("uuid", PrimitiveKind.STRING.INSTANCE);

    @Override
    @NonNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(@NonNull Encoder encoder, @NonNull UUID value) {
        String uuidString = value.toString();
        encoder.encodeString(uuidString);
    }

    @NonNull
    @Override
    public UUID deserialize(@NonNull Decoder decoder) {
        // UUID.fromString throws IllegalArgumentException when the decoded string is not a valid
        // UUID, so malformed input fails here instead of producing a value.
        return UUID.fromString(decoder.decodeString());
    }
}

package com.yandex.passport.api;

import bindings.PassportError;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Shared helpers of generated code: the empty serializer array of serializers without type
 * parameters, and the null checks that providers run on what they hand out.
 */
public final class EmptySerializers {
    public static final KSerializer<?>[] EMPTY_SERIALIZERS = new KSerializer[0];
    public static final KSerializer<?>[] EMPTY_ARRAY = EMPTY_SERIALIZERS;

    private EmptySerializers() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    public static void checkProvidesNotNull(Object value) {
        checkNotNullFromProvides(value);
    }

    public static void checkNotNullFromProvides(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * The error for a map whose key kind JSON can't write as an object key.
     */
    public static SerializationException invalidKeyKind(SerialDescriptor keyDescriptor) {
        return new SerializationException("Value of type '" + keyDescriptor.getSerialName() + "' can't be used in JSON as a key in the map: its kind is '" + keyDescriptor.getKind() + "', not primitive or enum");
    }

    public static boolean isPassportError(Object error) {
        return error instanceof PassportError;
    }
}

/*
 * Adapts a payload serializer to ApiResponse.Error. deserialize wraps the decoded payload in an
 * Error, and serialize writes only errorResponse. Because the descriptor is the payload's own, an
 * Error has no wrapper object in JSON.
 */
package com.yandex.passport.common.network;

import ii.l_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ErrorSerializer<E> implements KSerializer {
    public final KSerializer<E> errorDataSerializer;
    public final SerialDescriptor descriptor;

    public ErrorSerializer(KSerializer<E> kSerializer) {
        l_2.f("errorDataSerializer", kSerializer);
        this.errorDataSerializer = kSerializer;
        // Reusing the payload descriptor makes the encoded form identical to the payload's.
        // Error(x) round-trips through x's JSON.
        this.descriptor = kSerializer.getDescriptor();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        l_2.f("decoder", decoder);
        return new ApiResponse.Error<>(this.errorDataSerializer.deserialize(decoder));
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ApiResponse.Error error = (ApiResponse.Error) obj;
        l_2.f("encoder", encoder);
        l_2.f("value", error);
        // Only the payload is written; the Error wrapper leaves no trace in the output.
        this.errorDataSerializer.serialize(encoder, (E) error.errorResponse);
    }
}

/*
 * Adapts a payload serializer to ApiResponse.Ok. deserialize wraps the decoded payload in an Ok,
 * and serialize writes only response. Because the descriptor is the payload's own, an Ok is
 * encoded as the bare payload with no wrapper.
 */
package com.yandex.passport.common.network;

import ii.l_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class OkSerializer<T> implements KSerializer {
    public final KSerializer<T> dataSerializer;
    public final SerialDescriptor descriptor;

    public OkSerializer(KSerializer<T> kSerializer) {
        l_2.f("dataSerializer", kSerializer);
        this.dataSerializer = kSerializer;
        // Sharing the payload descriptor keeps the encoded shape identical to the payload's.
        this.descriptor = kSerializer.getDescriptor();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        l_2.f("decoder", decoder);
        return new ApiResponse.Ok<>(this.dataSerializer.deserialize(decoder));
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ApiResponse.Ok ok = (ApiResponse.Ok) obj;
        l_2.f("encoder", encoder);
        l_2.f("value", ok);
        // Only the payload is written; Ok(x) serializes exactly as x.
        this.dataSerializer.serialize(encoder, (T) ok.response);
    }
}

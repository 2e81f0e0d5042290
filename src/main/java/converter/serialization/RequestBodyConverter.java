/*
 * Retrofit converter that turns an outgoing value into a RequestBody. It hands the value, the
 * stored content type and the serializer to the SerializationFormat, which does all the encoding.
 */
package converter.serialization;

import okhttp3.MediaType;

import kotlinx.serialization.KSerializer;

import retrofit2.Converter;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationStrategy;

public final class RequestBodyConverter<T> implements Converter {
    public final MediaType contentType;
    public final SerializationFormat format;
    public final SerializationStrategy<T> serializer;

    public RequestBodyConverter(MediaType contentType, KSerializer serializer, SerializationFormat format) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(format, "serializer");
        this.contentType = contentType;
        this.serializer = serializer;
        this.format = format;
    }

    @Override
    public final Object convert(Object value) {
        // The value is passed untyped, so it must be an instance the stored serializer can encode,
        // or encoding fails at runtime.
        return this.format.toRequestBody(this.contentType, this.serializer, value);
    }
}

/*
 * Retrofit converter that decodes an incoming ResponseBody. It passes the body and the stored
 * deserialization strategy to the SerializationFormat, which reads the text and builds the value.
 */
package converter.serialization;

import okhttp3.ResponseBody;

import java.io.IOException;

import kotlinx.serialization.KSerializer;

import retrofit2.Converter;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.DeserializationStrategy;

public final class ResponseBodyConverter<T> implements Converter {
    public final SerializationFormat format;
    public final DeserializationStrategy<T> serializer;

    public ResponseBodyConverter(KSerializer serializer, SerializationFormat format) {
        Intrinsics.checkNotNullParameter(format, "serializer");
        this.serializer = serializer;
        this.format = format;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        // The cast throws ClassCastException for anything but a ResponseBody; the null check only
        // runs after it.
        ResponseBody body = (ResponseBody) value;
        Intrinsics.checkNotNullParameter(body, "value");
        return this.format.fromResponseBody(this.serializer, body);
    }
}

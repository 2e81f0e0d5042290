/*
 * Abstraction over a kotlinx text format for the Retrofit converters: decode a ResponseBody into a
 * value, encode a value into a RequestBody, and expose the StringFormat whose serializers module
 * the factory searches. The nested implementation stores a JsonFormat as its StringFormat and
 * routes all three operations through it.
 */
package converter.serialization;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;

import json.JsonFormat;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.StringFormat;

public abstract class SerializationFormat {

    public static final class StringSerializationFormat extends SerializationFormat {
        public final StringFormat format;

        public StringSerializationFormat(JsonFormat format) {
            Intrinsics.checkNotNullParameter(format, "format");
            this.format = format;
        }

        @Override
        public final <T> T fromResponseBody(DeserializationStrategy<T> loader, ResponseBody body) throws IOException {
            Intrinsics.checkNotNullParameter(loader, "loader");
            Intrinsics.checkNotNullParameter(body, "body");
            // body.string() reads the whole body into memory as one string and can throw
            // IOException; the body is consumed, so it cannot be read again.
            return this.format.decodeFromString(loader, body.string());
        }

        @Override
        public final StringFormat getStringFormat() {
            return this.format;
        }

        @Override
        public final RequestBody toRequestBody(MediaType contentType, SerializationStrategy saver, Object value) {
            Intrinsics.checkNotNullParameter(contentType, "contentType");
            Intrinsics.checkNotNullParameter(saver, "saver");
            // The encoded text is wrapped with the caller's media type, so the content type sent
            // is whatever the factory was built with.
            return RequestBody.Companion.create(this.format.encodeToString(saver, value), contentType);
        }
    }

    public abstract <T> T fromResponseBody(DeserializationStrategy<T> loader, ResponseBody body) throws IOException;

    public abstract StringFormat getStringFormat();

    public abstract RequestBody toRequestBody(MediaType contentType, SerializationStrategy saver, Object value);
}

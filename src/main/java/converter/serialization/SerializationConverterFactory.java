/*
 * Retrofit converter factory that resolves a serializer for each request or response type from the
 * format's serializers module. It wraps that serializer with the format in a request or response
 * converter; only request converters carry the content type.
 */
package converter.serialization;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializersKt;

public final class SerializationConverterFactory extends Converter.Factory {
    public final MediaType contentType;
    public final SerializationFormat format;

    public SerializationConverterFactory(MediaType contentType, SerializationFormat.StringSerializationFormat format) {
        this.contentType = contentType;
        this.format = format;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        SerializationFormat serializationFormat = this.format;
        // SerializersKt.serializer looks the reflected Java type up in the module and throws when
        // no serializer exists. No annotation check is made and null is never returned, so this
        // factory claims every body type Retrofit offers it.
        return new RequestBodyConverter<>(this.contentType, SerializersKt.serializer(serializationFormat.getStringFormat().getSerializersModule(), type), serializationFormat);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        SerializationFormat serializationFormat = this.format;
        // The same lookup as for requests; no media type is needed because decoding works on the
        // body text alone.
        return new ResponseBodyConverter<>(SerializersKt.serializer(serializationFormat.getStringFormat().getSerializersModule(), type), serializationFormat);
    }
}

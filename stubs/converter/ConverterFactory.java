// Stand-in for the kotlinx-serialization Retrofit converter's internal Factory, handing on to the served KotlinSerializationConverterFactory.
package converter;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ConverterFactory extends Converter.Factory {
    private final Converter.Factory delegate;

    public ConverterFactory(MediaType contentType, BodySerializer serializer) {
        // Any serializer other than FromText fails here with ClassCastException; the library also
        // accepts binary formats.
        this.delegate = KotlinSerializationConverterFactory.create(((BodySerializer.FromText) serializer).format, contentType);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}

// Stand-in for the kotlinx-serialization Retrofit converter's asConverterFactory extension.
package serialization;

import converter.BodySerializer;
import converter.ConverterFactory;

import kotlinx.serialization.StringFormat;

public final class Converters {
    private Converters() {
    }

    public static ConverterFactory asConverterFactory(StringFormat format, core.MediaType contentType) {
        return new ConverterFactory(contentType.a, new BodySerializer.FromText(format));
    }
}

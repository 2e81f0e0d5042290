// Stand-in for the kotlinx-serialization Retrofit converter's internal Serializer: FromText wraps a string format.
package converter;

import kotlinx.serialization.StringFormat;

public abstract class BodySerializer {
    BodySerializer() {
    }

    public static final class FromText extends BodySerializer {
        public final StringFormat format;

        public FromText(StringFormat format) {
            this.format = format;
        }
    }
}

// Stands for kotlinx.serialization.json.JsonContentPolymorphicSerializer: c() is selectDeserializer.
package xi;

import kotlin.reflect.KClass;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.JsonContentPolymorphicSerializer;
import kotlinx.serialization.json.JsonElement;

public abstract class h0_2<T> extends JsonContentPolymorphicSerializer<T> {
    public h0_2(KClass<T> baseClass) {
        super(baseClass);
    }

    public abstract DeserializationStrategy<T> c(JsonElement element);

    @Override
    protected final DeserializationStrategy<T> selectDeserializer(JsonElement element) {
        return c(element);
    }
}

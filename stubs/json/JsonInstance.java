// Stands for kotlinx.serialization.json.JsonImpl: a Json made from settings and a serializers module.
package json;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;

public final class JsonInstance extends JsonFormat {
    public JsonInstance(JsonSettings s, SerializersModule module) {
        // Settings beyond these twelve come from Json.Default, while JsonImpl uses the whole
        // configuration it is given.
        super(JsonKt.Json(Json.Default, b -> {
            b.setEncodeDefaults(s.encodeDefaults);
            b.setIgnoreUnknownKeys(s.ignoreUnknownKeys);
            b.setLenient(s.isLenient);
            b.setAllowStructuredMapKeys(s.allowStructuredMapKeys);
            b.setPrettyPrint(s.prettyPrint);
            b.setExplicitNulls(s.explicitNulls);
            b.setPrettyPrintIndent(s.prettyPrintIndent);
            b.setCoerceInputValues(s.coerceInputValues);
            b.setUseArrayPolymorphism(s.useArrayPolymorphism);
            b.setClassDiscriminator(s.classDiscriminator);
            b.setAllowSpecialFloatingPointValues(s.allowSpecialFloatingPointValues);
            b.setUseAlternativeNames(s.useAlternativeNames);
            b.setSerializersModule(module);
            return Unit.INSTANCE;
        }));
    }
}

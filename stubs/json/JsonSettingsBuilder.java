// Stands for kotlinx.serialization.json.JsonBuilder, its settings as fields, starting from those of a Json.
package json;

import kotlinx.serialization.modules.SerializersModule;

public final class JsonSettingsBuilder {
    public boolean encodeDefaults;
    public boolean ignoreUnknownKeys;
    public boolean isLenient;
    public boolean allowStructuredMapKeys;
    public boolean prettyPrint;
    public boolean explicitNulls;
    public String prettyPrintIndent;
    public boolean coerceInputValues;
    public boolean useArrayPolymorphism;
    public String classDiscriminator;
    public boolean allowSpecialFloatingPointValues;
    public boolean useAlternativeNames;
    public SerializersModule serializersModule;

    public JsonSettingsBuilder(JsonFormat json) {
        JsonSettings c = json.configuration;
        encodeDefaults = c.encodeDefaults;
        ignoreUnknownKeys = c.ignoreUnknownKeys;
        isLenient = c.isLenient;
        allowStructuredMapKeys = c.allowStructuredMapKeys;
        prettyPrint = c.prettyPrint;
        explicitNulls = c.explicitNulls;
        prettyPrintIndent = c.prettyPrintIndent;
        coerceInputValues = c.coerceInputValues;
        useArrayPolymorphism = c.useArrayPolymorphism;
        classDiscriminator = c.classDiscriminator;
        allowSpecialFloatingPointValues = c.allowSpecialFloatingPointValues;
        useAlternativeNames = c.useAlternativeNames;
        serializersModule = json.serializersModule;
    }
}

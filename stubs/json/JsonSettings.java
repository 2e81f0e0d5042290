// Stands for kotlinx.serialization.json.JsonConfiguration (its first twelve settings, as fields).
package json;

import kotlinx.serialization.json.JsonConfiguration;

public final class JsonSettings {
    public final boolean encodeDefaults;
    public final boolean ignoreUnknownKeys;
    public final boolean isLenient;
    public final boolean allowStructuredMapKeys;
    public final boolean prettyPrint;
    public final boolean explicitNulls;
    public final String prettyPrintIndent;
    public final boolean coerceInputValues;
    public final boolean useArrayPolymorphism;
    public final String classDiscriminator;
    public final boolean allowSpecialFloatingPointValues;
    public final boolean useAlternativeNames;

    public JsonSettings(boolean encodeDefaults, boolean ignoreUnknownKeys, boolean isLenient, boolean allowStructuredMapKeys,
            boolean prettyPrint, boolean explicitNulls, String prettyPrintIndent, boolean coerceInputValues,
            boolean useArrayPolymorphism, String classDiscriminator, boolean allowSpecialFloatingPointValues, boolean useAlternativeNames) {
        this.encodeDefaults = encodeDefaults;
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.isLenient = isLenient;
        this.allowStructuredMapKeys = allowStructuredMapKeys;
        this.prettyPrint = prettyPrint;
        this.explicitNulls = explicitNulls;
        this.prettyPrintIndent = prettyPrintIndent;
        this.coerceInputValues = coerceInputValues;
        this.useArrayPolymorphism = useArrayPolymorphism;
        this.classDiscriminator = classDiscriminator;
        this.allowSpecialFloatingPointValues = allowSpecialFloatingPointValues;
        this.useAlternativeNames = useAlternativeNames;
    }

    public JsonSettings(JsonConfiguration c) {
        this(c.getEncodeDefaults(), c.getIgnoreUnknownKeys(), c.isLenient(), c.getAllowStructuredMapKeys(), c.getPrettyPrint(),
                c.getExplicitNulls(), c.getPrettyPrintIndent(), c.getCoerceInputValues(), c.getUseArrayPolymorphism(),
                c.getClassDiscriminator(), c.getAllowSpecialFloatingPointValues(), c.getUseAlternativeNames());
    }
}

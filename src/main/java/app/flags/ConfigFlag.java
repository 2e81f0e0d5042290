/*
 * Flag key whose behaviour is supplied entirely by functions: value lookup, fallback lookup and
 * JSON conversion in both directions are delegated to the Kotlin functions passed in at
 * construction.
 */
package app.flags;

import app.async.EventValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfigFlag extends FlagKey<Object> {
    public final Function1<EventValue, Object> fromJsonFunction;
    public final Object original;
    public final Function1<Object, EventValue> toJsonFunction;
    public final Function0<Object> defaultProvider;
    public final Function0<Object> fallbackProvider;

    /**
     * The second argument becomes the FlagKey default, while getValue and getValueUnchecked ignore
     * it and call the providers instead.
     */
    public ConfigFlag(String str, Object obj, FlagKey booleanFlag, Function0 defaultValueProvider, Function0 fallbackValueProvider, Function1 fromJsonMapper, Function1 toJsonMapper) {
        super(str, obj);
        this.original = booleanFlag;
        this.defaultProvider = defaultValueProvider;
        this.fallbackProvider = fallbackValueProvider;
        this.fromJsonFunction = fromJsonMapper;
        this.toJsonFunction = toJsonMapper;
    }

    @Override
    public final Object getValue() {
        // The provider runs on every call; nothing is cached here.
        return this.defaultProvider.invoke();
    }

    @Override
    public final Object getValueUnchecked() {
        return this.fallbackProvider.invoke();
    }

    @Override
    public final Object deserialize(EventValue eventValue) {
        // Both conversions forward directly to the supplied mappers, so null and error handling is
        // whatever those functions do.
        return this.fromJsonFunction.invoke(eventValue);
    }

    @Override
    public final EventValue serialize(Object obj) {
        return this.toJsonFunction.invoke(obj);
    }
}

/*
 * Resolves serializers from five registries: contextual factories by class, subclass serializers
 * and serial-name deserializers per base class, and default providers per base class as fallbacks.
 * Lookups try the explicit registry first, fall back to the default provider and return null when
 * neither matches, while dumpTo replays every registry into a collector. As constructed here, all
 * registries are one shared empty map, so every lookup yields null.
 */
package ixdarix;

import kotlin.collections.MapsKt;

import com.yandex.passport.internal.methods.ModuleCollector;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;

import modulebase.AbstractSerializersModule;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.JvmClassMappingKt;

import strategies.Deserializer;
import strategies.Serializer;

/**
 * A serializers module which contains registered serializers and provides polymorphic resolution.
 */
public final class MapSerializersModule extends AbstractSerializersModule {

    /**
     * Default serializer providers by base class.
     */
    public final Map<KClass<?>, Function1<?, Serializer<?>>> defaultSerializerProviders;

    /**
     * Contextual serializer factories by class.
     */
    public final Map<KClass<?>, TypeSerializerFactory> classFactories;

    /**
     * Map of base class to (subclass to serializer).
     */
    public final Map<KClass<?>, Map<KClass<?>, KSerializer<?>>> subclassSerializers;

    /**
     * Map of base class to (serial name to serializer).
     */
    public final Map<KClass<?>, Map<String, KSerializer<?>>> namedDeserializers;

    /**
     * Default deserializer providers by base class, called with the serial name.
     */
    public final Map<KClass<?>, Function1<String, Deserializer<?>>> defaultDeserializerProviders;

    /**
     * Creates an empty module.
     */
    public MapSerializersModule() {
        // emptyMap is read-only, and every field aliases this one map through unchecked casts, so
        // the fields cannot hold different entries.
        java.util.Map emptyParams = MapsKt.emptyMap();
        classFactories = (Map<KClass<?>, TypeSerializerFactory>) (Map) emptyParams;
        subclassSerializers = (Map<KClass<?>, Map<KClass<?>, KSerializer<?>>>) (Map) classFactories;
        defaultSerializerProviders = (Map<KClass<?>, Function1<?, Serializer<?>>>) (Map) subclassSerializers;
        namedDeserializers = (Map<KClass<?>, Map<String, KSerializer<?>>>) (Map) defaultSerializerProviders;
        defaultDeserializerProviders = (Map<KClass<?>, Function1<String, Deserializer<?>>>) (Map) namedDeserializers;
    }

    /**
     * Reports every registered serializer and provider to the collector.
     */
    @Override
    public final void dumpTo(ModuleCollector collector) {
        for (Map.Entry type : classFactories.entrySet()) {
            KClass kClass = (KClass) type.getKey();
            TypeSerializerFactory factory = (TypeSerializerFactory) type.getValue();
            // A null-returning factory is reported as a plain contextual class and a throwing one
            // as contextual with a null provider; any other factory type is not reported.
            if (factory instanceof TypeSerializerFactory.NullSerializerFactory) {
                collector.contextual(kClass);
            } else if (factory instanceof TypeSerializerFactory.ThrowingSerializerFactory) {
                collector.contextualWithProvider(kClass, null);
            }
        }
        for (Map.Entry entry : subclassSerializers.entrySet()) {
            KClass baseClass = (KClass) entry.getKey();
            Map<KClass<?>, KSerializer<?>> map = (Map<KClass<?>, KSerializer<?>>) entry.getValue();
            // Each subclass serializer is reported together with its base class, so a subclass
            // registered under two bases is reported twice.
            for (Map.Entry subEntry : map.entrySet()) {
                KClass key = (KClass) subEntry.getKey();
                KSerializer serializer = (KSerializer) subEntry.getValue();
                collector.polymorphic(baseClass, key, serializer);
            }
        }
        for (Map.Entry entry : defaultSerializerProviders.entrySet()) {
            KClass baseClass = (KClass) entry.getKey();
            Function1 instruction = (Function1) entry.getValue();
            collector.polymorphicDefaultSerializer(baseClass, instruction);
        }
        for (Map.Entry entry : defaultDeserializerProviders.entrySet()) {
            KClass baseClass = (KClass) entry.getKey();
            Function1 provider = (Function1) entry.getValue();
            collector.polymorphicDefaultDeserializer(baseClass, provider);
        }
    }

    /**
     * Returns the contextual serializer registered for the class, or null.
     */
    @Override
    public final <T> KSerializer<T> getContextual(KClass<T> type, List<? extends KSerializer<?>> args) {
        TypeSerializerFactory factory = (TypeSerializerFactory) classFactories.get(type);
        // A missing factory, or one whose result is not a KSerializer such as
        // NullSerializerFactory's null, yields null; ThrowingSerializerFactory's exception
        // propagates.
        Object serializer = factory == null ? null : factory.createSerializer(args);
        if (serializer instanceof KSerializer) {
            return (KSerializer<T>) serializer;
        }
        return null;
    }

    @Override
    public final Deserializer getPolymorphicDeserializer(
        String serialname,
        KClass baseClass
    ) {
        Map map = (Map) namedDeserializers.get(baseClass);
        // An exact serial-name match wins; the default provider is consulted only when none is
        // registered.
        Object serializer = map == null ? null : (KSerializer) map.get(serialname);
        if (!(serializer instanceof KSerializer)) {
            serializer = null;
        }
        if (serializer != null) {
            return (Deserializer) serializer;
        }
        Object obj = defaultDeserializerProviders.get(baseClass);
        // isFunctionOfArity rejects anything that is not a one-argument function; the provider
        // receives the unmatched serial name.
        Function1 provider = TypeIntrinsics.isFunctionOfArity(obj, 1) ? (Function1) obj : null;
        if (provider != null) {
            return (Deserializer) provider.invoke(serialname);
        }
        return null;
    }

    @Override
    public final Serializer getPolymorphicSerializer(Object value, KClass baseClass) {
        // A value that is not an instance of the base class, including null, gets null without
        // consulting either registry.
        if (JvmClassMappingKt.getJavaClass(baseClass).isInstance(value)) {
            Map map = (Map) subclassSerializers.get(baseClass);
            // The lookup key is the value's exact runtime class, so a subclass of a registered
            // subclass misses and falls through to the default provider.
            Object obj = map == null ? null : (KSerializer) map.get(Reflection.getOrCreateKotlinClass(value.getClass()));
            if (!(obj instanceof Serializer)) {
                obj = null;
            }
            if (obj != null) {
                return (Serializer) obj;
            }
            Object obj2 = defaultSerializerProviders.get(baseClass);
            // The default provider receives the value itself, and its result is cast to
            // Serializer.
            Function1 provider = TypeIntrinsics.isFunctionOfArity(obj2, 1) ? (Function1) obj2 : null;
            if (provider != null) {
                return (Serializer) provider.invoke(value);
            }
        }
        return null;
    }

}

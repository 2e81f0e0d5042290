package ixdarix;

import java.util.List;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates a {@link KSerializer} from the serializers of its type arguments.
 */
public abstract class TypeSerializerFactory {

    /**
     * The result may be null. MapSerializersModule.getContextual treats a null or non-KSerializer
     * result as no serializer.
     */
    public abstract KSerializer<?> createSerializer(List<? extends KSerializer<?>> list);

    /**
     * Serializer factory that always fails with a {@link NullPointerException}.
     */
    public static final class ThrowingSerializerFactory extends TypeSerializerFactory {

        /**
         * MapSerializersModule.dumpTo reports this factory with a null provider, and getContextual
         * with it throws.
         */
        @Override
        public final KSerializer<?> createSerializer(List<? extends KSerializer<?>> args) {
            throw null;
        }
    }

    /**
     * Serializer factory that returns null
     */
    public static final class NullSerializerFactory extends TypeSerializerFactory {

        @Override
        public final KSerializer<?> createSerializer(List<? extends KSerializer<?>> list) {
            // MapSerializersModule.dumpTo reports a class with this factory through
            // collector.contextual.
            return (KSerializer) null;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof NullSerializerFactory)
                if (Intrinsics.areEqual((Object) null, (Object) null)) {
                    return true;
                }
            return false;
        }

        @Override
        public final int hashCode() {
            throw null;
        }
    }
}

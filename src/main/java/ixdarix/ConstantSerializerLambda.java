/*
 * Provides a one-argument Kotlin function whose result ignores its input; serializer is set to
 * null in the constructor, so every call returns null.
 */
package ixdarix;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Lambda;

/**
 * Function that ignores its argument and returns {@link #serializer}.
 */
public final class ConstantSerializerLambda extends Lambda implements Function1 {

    public final KSerializer<Object> serializer;

    public ConstantSerializerLambda() {
        // Arity 1 matches the single parameter of Function1.invoke.
        super(1);
        this.serializer = null;
    }

    @Override
    public final Object invoke(Object obj) {
        return serializer;
    }
}

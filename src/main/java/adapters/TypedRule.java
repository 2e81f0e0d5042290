/*
 * Adapts two untyped Kotlin functions to AdapterRule: matches casts the matcher's result to
 * Boolean, and create casts the factory's result to BasePresenter.
 */
package adapters;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import slab.BasePresenter;

/**
 * A rule made of a slab factory and an item matcher.
 */
public final class TypedRule implements AdapterRule {
    public final Function1 factory;
    public final Function1 matcher;

    public TypedRule(Function1 factory, Function1 matcher) {
        this.factory = factory;
        this.matcher = matcher;
    }

    @Override
    public boolean matches(Object item) {
        // A matcher that returns null or a non-Boolean throws here, on unboxing or on the cast.
        return (Boolean) matcher.invoke(item);
    }

    @Override
    public BasePresenter create(Context context) {
        return (BasePresenter) factory.invoke(context);
    }
}

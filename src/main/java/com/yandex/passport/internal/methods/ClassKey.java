/*
 * The key is the Java class name of the KClass, so two ClassKeys for the same class share one
 * bundle slot.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import java.io.Serializable;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

/** A required Serializable value under the name of its class. */
public class ClassKey<T extends Serializable> implements BundleParam<T> {
    public final String key;

    public ClassKey(KClass<T> kClass) {
        // getName gives the binary name. For example, a nested class B inside a.A yields a.A$B.
        this.key = ((ClassBasedDeclarationContainer) kClass).getJClass().getName();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T readFromBundle(Bundle bundle) {
        T value = (T) bundle.getSerializable(this.key);
        // A missing key and a stored null both read as null, so both fail here.
        if (value == null) {
            throw new IllegalStateException("can't get required " + this.key);
        }
        return value;
    }

    @Override
    public void writeToBundle(Bundle bundle, T value) {
        bundle.putSerializable(this.key, value);
    }

    @Override
    public String getKey() {
        return this.key;
    }
}

/*
 * Reads and writes a Parcelable of a call's Bundle under a fixed key. Subclasses fix both the key
 * name and whether absence is allowed.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;
import android.os.Parcelable;

/** A Parcelable value under a Bundle key; a missing value is an error unless the key is nullable. */
public class TypedKey<T extends Parcelable> implements BundleParam<T> {
    public final String key;
    public final boolean nullable;

    public TypedKey(String key, boolean nullable) {
        this.key = key;
        this.nullable = nullable;
    }

    @Override
    public T readFromBundle(Bundle bundle) {
        // Sets the class loader before the first get so that unparceling can find the classes of
        // T.
        bundle.setClassLoader(TypedKey.class.getClassLoader());
        T value = bundle.getParcelable(this.key);
        // An absent key and a stored null both read as null. They throw only when nullable is
        // false; otherwise null is returned.
        if (value == null && !this.nullable) {
            throw new IllegalStateException("can't get required parcelable " + this.key);
        }
        return value;
    }

    @Override
    public void writeToBundle(Bundle bundle, T value) {
        // Writing null is allowed here; only the read decides whether null is acceptable.
        bundle.putParcelable(this.key, value);
    }

    @Override
    public String getKey() {
        return this.key;
    }
}

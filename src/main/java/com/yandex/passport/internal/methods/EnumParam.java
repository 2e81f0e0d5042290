/*
 * Reads and writes an enum value in a Bundle as an int ordinal. The KClass is turned into its Java
 * class on each read so the constants can be scanned; writing only needs the value's own ordinal,
 * so a value written here reads back as the same constant while the enum's order stays the same.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import kotlin.jvm.internal.ClassReference;
import ii.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.reflect.KClass;

public class EnumParam<T extends Enum<T>> implements BundleParam {

    public final String key;

    public final KClass<T> enumClass;

    public EnumParam(ClassReference classReference) {
        // Fixed key: every EnumParam shares "passport-upgrade-status" whatever class it is given.
        this.key = "passport-upgrade-status";
        this.enumClass = (KClass<T>) (KClass) classReference;
    }

    // Stored as the enum's ordinal; an unknown ordinal is an error.
    @Override
    public final T readFromBundle(Bundle bundle) {
        T t;
        Intrinsics.checkNotNullParameter("bundle", bundle);
        String str = this.key;
        // Bundle.getInt returns 0 for a missing key, so an absent entry reads as the first
        // constant rather than failing.
        int i = bundle.getInt(str);
        Class enumJavaClass = JvmClassMappingKt.getJavaClass(this.enumClass);
        Enum[] enumArr = (Enum[]) enumJavaClass.getEnumConstants();
        Object found = null;
        // getEnumConstants is null for a non-enum class, leaving found null and reaching the
        // throw. Example: a stored 2 matches the third constant.
        if (enumArr != null) {
            int i2 = 0;
            int length = enumArr.length;
            while (true) {
                if (i2 >= length) {
                    break;
                }
                Enum constant = enumArr[i2];
                if (constant.ordinal() == i) {
                    found = constant;
                    break;
                }
                i2++;
            }
        }
        t = (T) found;
        if (t != null) {
            return t;
        }
        Object[] objArr = {str};
        throw new IllegalStateException(("can't get required enum " + ((String) objArr[0])).toString());
    }

    @Override
    public final void writeToBundle(Bundle bundle, Object obj) {
        T t = (T) obj;
        Intrinsics.checkNotNullParameter("value", t);
        int i = t.ordinal();
        bundle.putInt(this.key, i);
    }

    @Override
    public final String getKey() {
        return this.key;
    }
}

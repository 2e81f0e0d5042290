/*
 * Wraps a raw ArrayList of Uids with the shared UidListConverter; element types are not checked
 * here.
 */
package com.yandex.passport.internal.methods;

import java.util.ArrayList;
import java.util.List;

import com.yandex.passport.internal.entities.Uid;

public final class UidListMethod extends ValueParam<List<? extends Uid>> {
    public UidListMethod(ArrayList arrayList) {
        super(UidListConverter.INSTANCE, arrayList);
    }
}

/*
 * Stateless ValueConverter singleton that UidListMethod uses as its key.
 */
package com.yandex.passport.internal.methods;

public final class UidListConverter extends ValueConverter {

    public static final UidListConverter INSTANCE = new UidListConverter();
}

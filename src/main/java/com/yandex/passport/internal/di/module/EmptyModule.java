/*
 * An empty class with no members and no behavior; its instances carry nothing.
 */
package com.yandex.passport.internal.di.module;

public final class EmptyModule {}

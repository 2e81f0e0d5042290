/*
 * An empty module type. The factories only cast to it and call getClass() on it.
 */
package com.yandex.passport.internal.di.module;

public final class ModuleHolder {
}

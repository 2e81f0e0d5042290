/*
 * A one-argument function whose apply may throw any checked exception.
 */
package com.yandex.passport.legacy.async;

public interface ThrowingFunction<A, R> {
    R apply(A argument) throws Exception;
}

/*
 * Declares one predicate that decides whether a URL string is allowed.
 */
package com.yandex.passport.sloth.dependencies;

public interface UrlAllowChecker {
    boolean isUrlAllowed(String str);
}

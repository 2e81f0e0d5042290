/*
 * Empty type with no fields or methods; UrlStateFactory hands out new instances of it.
 */
package com.yandex.passport.sloth.url;

public final class UrlState {
}

/*
 * Empty interface letting the many event enums share one parameter type.
 */
package com.yandex.passport.internal.analytics;

public interface EventName {
}

/*
 * Declaration order runs from least to most severe, so ordinals rank severity.
 */
package com.yandex.passport.api;

/**
 * Level of a message handed to a PassportLogger, in android.util.Log's order.
 */
public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT
}

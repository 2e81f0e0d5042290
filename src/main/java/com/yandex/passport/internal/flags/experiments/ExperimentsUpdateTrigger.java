/*
 * Names the event that requested an experiments update; STARTUP is the only one.
 */
package com.yandex.passport.internal.flags.experiments;

/**
 * What asked for an experiments update.
 */
public enum ExperimentsUpdateTrigger {
    STARTUP
}

/*
 * Three EventName constants that ZentavioStatefulReporter.report(EventName) appends after the
 * current screen's name.
 */
package com.yandex.passport.internal.analytics;

/**
 * Names are emitted as event names; keep spelling stable when editing.
 */
public enum StatefulEvent implements EventName {
    regRequired,
    authSuccess,
    regSuccess
}

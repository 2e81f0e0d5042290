/*
 * Holds a single entry that cannot be changed: a process name beginning with a colon, which
 * Android treats as a process private to the app.
 */
package com.yandex.passport.internal;

import java.util.Collections;
import java.util.List;

/**
 * The account module's fixed settings: the names of the processes it runs its provider in (the
 * manifest's InternalProvider process).
 */
public final class InternalConfig {
    public static final List<String> NAMES = Collections.singletonList(":passport");

    private InternalConfig() {
    }
}

/*
 * Holds build constants only, and the private constructor keeps the class from being instantiated.
 */
package com.yandex.passport.sloth.data;

/**
 * Settings of the build that the web flow and the card module read.
 */
public final class SlothKeys {
    /**
     * The build's environment; "sandbox" points the card requests at the mock server.
     */
    public static final String ENVIRONMENT = "production";

    private SlothKeys() {
    }
}

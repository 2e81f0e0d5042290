/*
 * Marker interface with no methods and two stateless variants, so they differ only by type. Each
 * variant is referenced through its INSTANCE singleton.
 */
package com.yandex.passport.sloth.ui;

public interface SlothNetworkStatus {

    public final class AlternateUiStrategy
        implements SlothNetworkStatus {
        public static final AlternateUiStrategy INSTANCE = new AlternateUiStrategy();
    }

    public final class DefaultUiStrategy implements SlothNetworkStatus {
        public static final DefaultUiStrategy INSTANCE = new DefaultUiStrategy();
    }
}

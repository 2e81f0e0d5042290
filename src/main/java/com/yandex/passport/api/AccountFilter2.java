/*
 * Declares getters for a theme, a uid, a hint and forced and silent flags.
 */
package com.yandex.passport.api;

public interface AccountFilter2 {
    ThemeMode getTheme();

    Uid getUid();

    String getHint();

    boolean isForced();

    boolean isSilent();
}

/*
 * A contract of six getters, each returning an int animation id; implementations supply the
 * values.
 */
package com.yandex.passport.api;

/**
 * The six window animations (resource ids) of the login screens.
 */
public interface AnimationThemeProvider {
    int getCloseBackEnterAnimation();

    int getCloseBackExitAnimation();

    int getCloseForwardEnterAnimation();

    int getCloseForwardExitAnimation();

    int getOpenEnterAnimation();

    int getOpenExitAnimation();
}

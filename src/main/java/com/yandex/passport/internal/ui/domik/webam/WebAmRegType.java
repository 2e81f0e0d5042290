/*
 * Four registration kinds whose ordinals follow declaration order, from Portal 0 to Nothing 3.
 */
package com.yandex.passport.internal.ui.domik.webam;

/**
 * Which registration the web pages offer; the flag stores its ordinal.
 */
public enum WebAmRegType {
    Portal,
    Neophonish,
    Doregish,
    Nothing
}

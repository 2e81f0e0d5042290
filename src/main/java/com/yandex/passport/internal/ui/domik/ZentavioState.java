package com.yandex.passport.internal.ui.domik;

/**
 * The part of a wizard step's state that its view model keeps beyond the screen.
 */
public interface ZentavioState {
}

package com.yandex.passport.internal.ui;

/**
 * The state a view model keeps across its screen's recreation; the social authenticators make one
 * and keep nothing in it.
 */
public final class ViewModelState {
}

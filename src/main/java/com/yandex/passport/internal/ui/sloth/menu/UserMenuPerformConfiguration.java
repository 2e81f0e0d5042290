/*
 * Wraps the user menu's UserMenuSlothPerformBinder in one final field set at construction; the
 * class adds no behaviour of its own.
 */
package com.yandex.passport.internal.ui.sloth.menu;

/**
 * Keeps the user menu's perform binder, the commands its web flow adds to the engine's own.
 */
public final class UserMenuPerformConfiguration {
    public final UserMenuSlothPerformBinder performer;

    public UserMenuPerformConfiguration(UserMenuSlothPerformBinder performer) {
        ii.l_2.f("performer", performer);
        this.performer = performer;
    }
}

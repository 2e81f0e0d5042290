package com.yandex.passport.internal.ui.bouncer.roundabout.items;

/**
 * Stateless singleton with no members.
 */
public final class ItemsHolder {
    public static final ItemsHolder INSTANCE = new ItemsHolder();
}

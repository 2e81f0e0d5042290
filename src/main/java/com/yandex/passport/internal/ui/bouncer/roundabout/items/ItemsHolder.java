package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import java.util.Comparator;

/**
 * Stateless singleton; its comparator orders the chooser's rows: accounts, then children, then
 * phonish accounts (the sort is stable, so rows of one kind keep their order).
 */
public final class ItemsHolder {
    public static final ItemsHolder INSTANCE = new ItemsHolder();

    public static final Comparator<Object> COMPARATOR = Comparator.comparingInt(ItemsHolder::rank);

    private static int rank(Object item) {
        if (item instanceof AccountSlabData) {
            return 0;
        }
        return item instanceof ChildInfoAccount ? 1 : 2;
    }
}

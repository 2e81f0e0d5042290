/*
 * Routes getUi straight to getViewFactory, past Slab's getViews chain, so a subclass supplies only
 * the factory.
 */
package slab;

import android.view.View;

import viewdsl.UiSlab;

/**
 * A slab whose UI is the view factory it names.
 */
public abstract class LayoutSlab<V extends View, U extends UiSlab<V>> extends Slab {
    public abstract U getViewFactory();

    @Override
    public UiSlab getUi() {
        return getViewFactory();
    }
}

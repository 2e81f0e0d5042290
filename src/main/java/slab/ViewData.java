/*
 * getUi returns the UiSlab given at construction, so Slab's getViews chain is never reached and no
 * layout is built here.
 */
package slab;

import viewdsl.UiSlab;

/**
 * A slab that only shows a UI already built elsewhere: it has no data of its own to bind.
 */
public class ViewData extends Slab {
    public final UiSlab ui;

    public ViewData(UiSlab ui) {
        this.ui = ui;
    }

    @Override
    public UiSlab getUi() {
        return ui;
    }
}

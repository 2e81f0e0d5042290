// Stands for the slab library's wrapper that shows a slab as a piece of UI: its root is the slab's view.
package ui;

import android.view.View;

import slab.Slab;
import viewdsl.UiSlab;

public final class UiWrapper<S extends Slab> implements UiSlab<View> {
    public final S slab;

    public UiWrapper(S slab) {
        this.slab = slab;
    }

    @Override
    public View getRoot() {
        return slab.getView();
    }
}

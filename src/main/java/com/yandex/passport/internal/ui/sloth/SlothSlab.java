/*
 * Adapts the sloth library's slab to this package's slab.Slab type by delegating getUi to the slab
 * held in SlothComponent.lazyUi.
 */
package com.yandex.passport.internal.ui.sloth;

import android.widget.FrameLayout;


public final class SlothSlab extends slab.Slab {
    public final SlothComponent slabProvider;

    public SlothSlab(SlothComponent slothComponent) {
        ii.l_2.f("slabProvider", slothComponent);
        this.slabProvider = slothComponent;
    }

    @Override
    public final viewdsl.UiSlab getUi() {
        // The inner slab comes from SlothComponent's UiInitializer, which builds the dependencies
        // and a SlothViewModel.
        return ((com.yandex.passport.sloth.ui.SlothSlab) this.slabProvider.lazyUi.getValue()).getUi();
    }
}

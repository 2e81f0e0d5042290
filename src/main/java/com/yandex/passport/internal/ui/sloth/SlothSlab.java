package com.yandex.passport.internal.ui.sloth;

import android.widget.FrameLayout;

import com.yandex.passport.sloth.ui.SlothUiSlab;

public final class SlothSlab extends slab.Slab {
    public final SlothComponent slabProvider;

    public SlothSlab(SlothComponent slothComponent) {
        ii.l_2.f("slabProvider", slothComponent);
        this.slabProvider = slothComponent;
    }

    @Override
    public final viewdsl.UiSlab getUi() {
        // Every call goes through the component's single lazyUi holder and does not build its own
        // slab.
        return (SlothUiSlab) this.slabProvider.lazyUi.getValue();
    }
}

package com.yandex.passport.internal.ui.sloth;

import android.widget.FrameLayout;

import com.yandex.passport.sloth.ui.SlothUiSlab;

public final class SlothSlab extends e4.a_2<FrameLayout> {
    public final SlothComponent slabProvider;

    public SlothSlab(SlothComponent slothComponent) {
        ii.l_2.f("slabProvider", slothComponent);
        this.slabProvider = slothComponent;
    }

    @Override
    public final e4.h_2 a() {
        // Every call goes through the component's single lazyUi holder and does not build its own
        // slab.
        return (SlothUiSlab) this.slabProvider.lazyUi.getValue();
    }
}

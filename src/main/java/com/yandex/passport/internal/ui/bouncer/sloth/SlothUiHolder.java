/*
 * Holds the sloth screen's slab for the bouncer and hands the BouncerWishMapper to the
 * dependencies it creates, so that screen's back actions can become bouncer wishes. The slab is
 * not made in the constructor, because ui keeps a kotlin.Lazy wrapped around a factory.
 */
package com.yandex.passport.internal.ui.bouncer.sloth;

import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.sloth.ui.SlothSlab;
import com.yandex.passport.sloth.ui.SlothViewModel;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;

import ii.l_2;

import kotlin.Lazy;

public final class SlothUiHolder {
    public final SlothDependenciesFactory dependenciesFactory;
    public final BouncerWishMapper wishConsumer;
    public final Lazy ui;

    public SlothUiHolder(SlothDependenciesFactory slothDependenciesFactory, BouncerWishMapper bouncerWishMapper) {
        l_2.f("dependenciesFactory", slothDependenciesFactory);
        l_2.f("wishConsumer", bouncerWishMapper);
        this.dependenciesFactory = slothDependenciesFactory;
        this.wishConsumer = bouncerWishMapper;
        // Builds the sloth slab lazily on first access
        final class SlabFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
            public SlabFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // When the factory runs, it builds new dependencies around the stored wish
                // consumer and creates a SlothViewModel from them. It then casts what the view
                // model's slab provider yields to SlothSlab.
                SlothDependencies createDependencies = SlothUiHolder.this.dependenciesFactory.createDependencies(SlothUiHolder.this.wishConsumer);
                return (SlothSlab) new SlothViewModel(createDependencies).slabProvider.get();
            }
        }
        this.ui = gj.f_2.d(new SlabFactory());
    }
}

/*
 * Creates the sloth UI on demand. The constructor stores the dependency factory and the wish
 * consumer, and lazyUi wraps UiInitializer, which combines them into SlothDependencies, builds a
 * SlothViewModel and takes its slab. SlothSlab reads lazyUi to obtain the UI.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.sloth.ui.SlothViewModel;
import com.yandex.passport.sloth.ui.SlothSlab;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;

public final class SlothComponent {
    public final SlothDependenciesFactory dependenciesFactory;
    public final ActivityFinisher wishConsumer;
    public final kotlin.Lazy lazyUi;

    public SlothComponent(SlothDependenciesFactory slothDependenciesFactory, ActivityFinisher activityFinisher) {
        ii.l_2.f("dependenciesFactory", slothDependenciesFactory);
        ii.l_2.f("wishConsumer", activityFinisher);
        this.dependenciesFactory = slothDependenciesFactory;
        this.wishConsumer = activityFinisher;
        // Builds the sloth UI slab on first access.
        final class UiInitializer extends ii.m_2 implements kotlin.jvm.functions.Function0 {
            public UiInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Each invocation builds a new SlothViewModel from fresh dependencies; the cast to
                // the sloth library's SlothSlab fixes the type that lazyUi yields.
                SlothComponent component = SlothComponent.this;
                SlothDependencies dependencies = component.dependenciesFactory.createDependencies(component.wishConsumer);
                return (SlothSlab) new SlothViewModel(dependencies).slabProvider.get();
            }
        }
        this.lazyUi = gj.f_2.d(new UiInitializer());
    }
}

/*
 * Holds what is needed to build the sloth slab and builds it on the first read of viewModel. The
 * factory creates SlothDependencies bound to the wish consumer, and a SlothViewModel is
 * constructed from them. That view model's slab provider then supplies the SlothSlab that
 * WebCardSlab.getSlabRoot wraps. Lazy caches the result, so the factory runs once and later reads
 * return the same slab.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.sloth.ui.dependencies.WishConsumer;
import com.yandex.passport.sloth.ui.SlothSlab;
import com.yandex.passport.sloth.ui.SlothViewModel;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebCardSlothDependencies {

    public final SlothDependenciesFactory dependenciesFactory;
    public final WishConsumer wishConsumer;
    public final Lazy viewModel;

    public WebCardSlothDependencies(SlothDependenciesFactory slothDependenciesFactory, WishConsumer wishConsumer) {
        Intrinsics.f("dependenciesFactory", slothDependenciesFactory);
        Intrinsics.f("wishConsumer", wishConsumer);
        this.dependenciesFactory = slothDependenciesFactory;
        this.wishConsumer = wishConsumer;
        // Builds the slab lazily from freshly created sloth dependencies.
        final class SlabFactory extends Lambda implements Function0 {
            public SlabFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Reads the outer instance's final fields at call time, so they hold the
                // constructor's values.
                WebCardSlothDependencies dependencies = WebCardSlothDependencies.this;
                SlothDependencies slothDependencies = dependencies.dependenciesFactory.createDependencies(dependencies.wishConsumer);
                // The view model serves only to reach its slab provider and is not kept.
                return (SlothSlab) new SlothViewModel(slothDependencies).slabProvider.get();
            }
        }
        // Kotlin's lazy uses synchronized initialization by default, so concurrent first reads
        // still build only one slab.
        this.viewModel = LazyKt.lazy(new SlabFactory());
    }
}

/*
 * Defers building the sloth slab until content is first read. Only then are the dependencies
 * created with the wish consumer, a SlothViewModel built on them, and its slab provider asked for
 * the slab. kotlin.LazyKt.lazy uses the synchronized mode, so concurrent first reads still build
 * only one slab.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import com.yandex.passport.internal.ui.sloth.ActivityFinisher;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.sloth.ui.SlothSlab;
import com.yandex.passport.sloth.ui.SlothViewModel;

/**
 * The auth-SDK screen's sloth slab, built on first access from the dependencies factory and the wish consumer.
 */
public final class AuthSdkSlothSlab {
    public final SlothDependenciesFactory dependenciesFactory;
    public final ActivityFinisher wishConsumer;
    public final kotlin.Lazy<SlothSlab> content;

    public AuthSdkSlothSlab(SlothDependenciesFactory dependenciesFactory, ActivityFinisher wishConsumer) {
        ii.l_2.f("dependenciesFactory", dependenciesFactory);
        ii.l_2.f("wishConsumer", wishConsumer);
        this.dependenciesFactory = dependenciesFactory;
        this.wishConsumer = wishConsumer;
        this.content = kotlin.LazyKt.lazy(() ->
                (SlothSlab) new SlothViewModel(dependenciesFactory.createDependencies(wishConsumer)).slabProvider.get());
    }
}

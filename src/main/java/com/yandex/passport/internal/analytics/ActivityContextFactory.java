/*
 * Builds one of nine kinds of object, picked by the integer id that is fixed at construction, each
 * from the single dependency the provider supplies. get() calls provider.get() once per call,
 * casts the result to the parameter type of the chosen constructor and returns the new object.
 * Every id other than 1–4 and 7–11, including 5 and 6, ends in an AssertionError rather than an
 * object.
 */
package com.yandex.passport.internal.analytics;

import android.app.Activity;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityContextFactory implements Factory {

    // Selects which object get() builds from the provided dependency
    public final int id;

    /**
     * Must yield an object of the type that the case for id casts to, for example an Activity for
     * ids 3, 4, 7 and 8. Any other type fails inside get() with a ClassCastException.
     */
    public final Provider provider;

    /**
     * Neither argument is checked here, so an id with no case goes unnoticed until the first get()
     * call.
     */
    public ActivityContextFactory(Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    /**
     * Each call builds a new instance, since nothing is cached. The ids no graph uses are in
     * sloth/SlothEngineBranches.
     */
    @Override
    public final Object get() {
        int id = this.id;
        Provider provider = this.provider;
        // Each case reads the dependency and constructs exactly one object; no case falls through
        // to the next, because each one returns.
        switch (id) {
            case 1:
                {
                    Context context = (Context) provider.get();
                    return new com.yandex.passport.internal.flags.experiments.OverridesStorage(context);
                }
            case 2:
                {
                    com.yandex.passport.internal.properties.AuthProperties properties = (com.yandex.passport.internal.properties.AuthProperties) provider.get();
                    return new com.yandex.passport.internal.helper.LocaleHelper(properties);
                }
            case 3:
                {
                    Activity activity = (Activity) provider.get();
                    return new com.yandex.passport.internal.ui.bouncer.error.ErrorSlabView(activity);
                }
            case 4:
                {
                    Activity activity = (Activity) provider.get();
                    return new com.yandex.passport.internal.ui.bouncer.loading.LoadingScreenView(activity);
                }
            case 7:
                {
                    Activity activity = (Activity) provider.get();
                    return new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab(activity);
                }
            case 8:
                {
                    Activity activity = (Activity) provider.get();
                    return new com.yandex.passport.internal.ui.challenge.ChallengeUi(activity);
                }
            case 9:
                {
                    com.yandex.passport.internal.flags.experiments.FrozenExperiments flags = (com.yandex.passport.internal.flags.experiments.FrozenExperiments) provider.get();
                    return new com.yandex.passport.internal.ui.domik.ZentavioDesign(flags);
                }
            case 10:
                {
                    com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothSlab slab = (com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothSlab) provider.get();
                    return new com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothUi(slab);
                }
            case 11:
                {
                    com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer performer = (com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer) provider.get();
                    return new com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothPerformBinder(performer);
                }
            default:
                // The int id is boxed and becomes the error's message, so an instance built with
                // id 5 fails with the message "5".
                throw new AssertionError(id);
        }
    }
}

/*
 * Builds one of ten objects whose constructors each take two arguments, with caseIndex choosing
 * which one. Each call to get() first reads primaryProvider and then secondaryProvider. It casts
 * both results to the types the chosen case expects and passes them to a new constructor call, so
 * every call returns a new instance. A caseIndex from 0 to 8 picks an explicit case, and any other
 * value, negative ones included, falls through to building a WebViewComponent. Every case shares
 * the same two provider fields, so one factory instance can serve only the binding its index
 * names.
 */
package com.yandex.passport.internal.core.accounts;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsComponent;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import com.yandex.passport.internal.report.DiaryRecorder;
import com.yandex.passport.internal.sloth.SlothReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutView;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.UserAvatarItem;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityUi;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuUiController;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlab;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothDependencies;
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase;
import com.yandex.passport.sloth.ui.WebViewComponent;
import com.yandex.passport.sloth.ui.string.StringRepository;

/**
 * Holds no state beyond its constructor arguments, so get() can be called repeatedly. Whether the
 * arguments it hands out are shared or fresh depends only on what the two providers return.
 */
public final class ActivityWishFactory implements dagger.internal.Factory {
    // Selects which binding get() builds.
    public final int caseIndex;
    /**
     * Supplies the first constructor argument in every case. Its runtime type must match the case,
     * for example a Context for case 0 or an Activity for cases 3, 4, 5, 7 and the fallback, or
     * the cast in get() throws ClassCastException.
     */
    public final javax.inject.Provider primaryProvider;
    /**
     * Supplies the second constructor argument and is read after the first on each call.
     */
    public final javax.inject.Provider secondaryProvider;

    /**
     * Takes the two providers before the index, so callers passing arguments by position must
     * follow this order.
     */
    public ActivityWishFactory(javax.inject.Provider first, javax.inject.Provider second, int caseIndex) {
        this.caseIndex=caseIndex;
        primaryProvider =first;
        secondaryProvider =second;
    }
    @Override
    public Object get() {
        // Each case reads both providers before constructing anything, so if either provider
        // throws, nothing is built.
        switch (caseIndex) {
            case 0:
                Context appContext = (Context) ((javax.inject.Provider) primaryProvider).get();
                PreferenceStorage preferenceStorage = (PreferenceStorage) ((javax.inject.Provider) secondaryProvider).get();
                return new IconBinder(appContext, preferenceStorage);
            case 1:
                OverridesStorage overridesStorage = (OverridesStorage) ((javax.inject.Provider) primaryProvider).get();
                FlagRepository flagRepository = (FlagRepository) ((javax.inject.Provider) secondaryProvider).get();
                return new ExperimentsComponent(overridesStorage, flagRepository);
            case 2:
                DiaryRecorder diaryRecorder = (DiaryRecorder) ((javax.inject.Provider) primaryProvider).get();
                ReportingFeature reportingFeatures = (ReportingFeature) ((javax.inject.Provider) secondaryProvider).get();
                return new SlothReporter(diaryRecorder, reportingFeatures);
            // Cases 3 and 5 read the same pair of types, an Activity and a BouncerWishSource, yet
            // build different objects, so only the index tells them apart.
            case 3:
                Activity activity1 = (Activity) ((javax.inject.Provider) primaryProvider).get();
                BouncerWishSource bouncerWishSource = (BouncerWishSource) ((javax.inject.Provider) secondaryProvider).get();
                return new DeleteAccountDialog(activity1, bouncerWishSource);
            case 4:
                Activity activity2 = (Activity) ((javax.inject.Provider) primaryProvider).get();
                RoundaboutAdapter roundaboutAdapter = (RoundaboutAdapter) ((javax.inject.Provider) secondaryProvider).get();
                return new RoundaboutView(activity2, roundaboutAdapter);
            case 5:
                Activity activity3 = (Activity) ((javax.inject.Provider) primaryProvider).get();
                BouncerWishSource bouncerWishSource1 = (BouncerWishSource) ((javax.inject.Provider) secondaryProvider).get();
                return new UserAvatarItem(activity3, bouncerWishSource1);

            // Here the first argument is a UserMenuActivityUi rather than an Activity, while the
            // second is a StringRepository, as in the fallback.
            case 6:
                UserMenuActivityUi userMenuActivityUi = (UserMenuActivityUi) ((javax.inject.Provider) primaryProvider).get();
                StringRepository stringRepository = (StringRepository) ((javax.inject.Provider) secondaryProvider).get();
                return new UserMenuUiController(userMenuActivityUi, stringRepository);
            case 7:
                Activity activity4 = (Activity) ((javax.inject.Provider) primaryProvider).get();
                WebCardSlothDependencies webCardSlothDependencies = (WebCardSlothDependencies) ((javax.inject.Provider) secondaryProvider).get();
                return new WebCardSlab(activity4, webCardSlothDependencies);
            case 8:
                DispatcherProvider dispatcherProvider = (DispatcherProvider) ((javax.inject.Provider) primaryProvider).get();
                AccountsRetriever accountsRetriever = (AccountsRetriever) ((javax.inject.Provider) secondaryProvider).get();
                return new FindMasterAccountUseCase(dispatcherProvider, accountsRetriever);
        }

        // Reached for any caseIndex outside 0 to 8, for example 9 or -1. An out-of-range index
        // therefore still succeeds whenever the providers yield an Activity and a
        // StringRepository.
        Activity activity = (Activity) ((javax.inject.Provider) primaryProvider).get();
        StringRepository stringRepository = (StringRepository) ((javax.inject.Provider) secondaryProvider).get();
        return new WebViewComponent(activity, stringRepository);
    }
}

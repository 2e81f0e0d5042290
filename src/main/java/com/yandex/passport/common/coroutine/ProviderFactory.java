/*
 * Dagger factory that picks what to build by an integer id fixed at construction. Each get call
 * fetches one dependency from the delegate Provider, casts it to the type that id expects and
 * passes it to a new object's constructor. Nothing is cached, so every call builds a new instance.
 * An id outside the switch throws AssertionError carrying the id, and a delegate that yields the
 * wrong type fails with ClassCastException at the cast.
 */
package com.yandex.passport.common.coroutine;

import android.app.Activity;
import android.content.ClipboardManager;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerView;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomsheetUi;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.sloth.SlothReporter;

import javax.inject.Provider;

public final class ProviderFactory implements dagger.internal.Factory {
    public final Provider delegate;
    public final int id;

    /**
     * The id and the delegate must match: the switch assumes the Provider yields exactly the type
     * its case casts to.
     */
    public ProviderFactory(Provider provider, int id) {
        this.id = id;
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        // Ids 0 to 8 are the graph's (the others are in sloth/SlothEngineBranches).
        switch (this.id) {
            // Example: id 0 with a Provider of CoroutineDispatchers returns a new
            // ActivityDispatchersImpl over those dispatchers.
            case 0:
                com.yandex.passport.common.coroutine.CoroutineDispatchers coroutineDispatchers = (com.yandex.passport.common.coroutine.CoroutineDispatchers) this.delegate.get();
                return new com.yandex.passport.common.coroutine.ActivityDispatchersImpl(coroutineDispatchers);
            case 1:
                ClipboardManager clipboardManager = (ClipboardManager) this.delegate.get();
                return new com.yandex.passport.internal.clipboard.ClipboardControllerImpl(clipboardManager);
            case 2:
                FlagRepository flagRepository = (FlagRepository) this.delegate.get();
                return new com.yandex.passport.internal.features.DeleteAccountFeature(flagRepository);
            case 3:
                AuthByCookieUseCase authByCookieUseCase = (com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase) this.delegate.get();
                return new com.yandex.passport.internal.sloth.SlothAuthDelegateImpl(authByCookieUseCase);
            case 4:
                com.yandex.passport.api.limited.ValueProvider valueProvider = (com.yandex.passport.api.limited.ValueProvider) this.delegate.get();
                return new com.yandex.passport.internal.sloth.performers.GetOtpCommandPerformer(valueProvider);
            case 5:
                com.yandex.passport.internal.sloth.smartlock.SmartLockInterface smartLockRepository = (com.yandex.passport.internal.sloth.smartlock.SmartLockInterface) this.delegate.get();
                return new SaveLoginCredentialsCommandPerformer(smartLockRepository);
            // Cases 6 and 7 get the activity itself from the delegate and wrap it in a new
            // BouncerView or RoundaboutBottomsheetUi.
            case 6:
                BouncerActivity bouncerActivity = (BouncerActivity) this.delegate.get();
                return new BouncerView(bouncerActivity);
            case 7:
                Activity activity = (Activity) this.delegate.get();
                return new RoundaboutBottomsheetUi(activity);
            case 8:
                com.yandex.passport.internal.ui.common.web.WebViewLayout webViewLayout = (com.yandex.passport.internal.ui.common.web.WebViewLayout) this.delegate.get();
                return new com.yandex.passport.internal.ui.common.web.WebViewController(webViewLayout);
            // Reached for any id above 8 or below 0, since cases 0 to 8 cover every other value.
            default:
                throw new AssertionError(this.id);
        }
    }
}

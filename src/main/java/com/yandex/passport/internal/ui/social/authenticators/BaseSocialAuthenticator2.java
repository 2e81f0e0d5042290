/*
 * Base view model for social sign-in flows. It exposes LiveData channels for the resulting
 * account, progress, dialogs to show, finishing and errors, plus two empty hooks that subclasses
 * override. The constructor stores its settings and calls onStart() only for a fresh instance (no
 * saved state); a restored instance does not start the flow again. onActivityResult is the hook
 * through which results of started activities come back.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.ViewModelState;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.util.StateLiveData;
import com.yandex.passport.internal.ui.util.ValueLiveData;

public abstract class BaseSocialAuthenticator2 extends DomikBaseViewModel {
    public final LoginProperties loginProperties;
    public final SocialConfiguration configuration;
    public final SocialAuthReporter socialReporter;
    public final boolean isResumed;

    public final StateLiveData<PassportAccount> masterAccountLiveData = new StateLiveData<>();
    public final StateLiveData<Boolean> progressLiveData = new StateLiveData<>();
    public final ValueLiveData<IntentFactory> showDialogEvent = new ValueLiveData<>();
    public final ValueLiveData<Boolean> finishEvent = new ValueLiveData<>();
    /**
     * This is the same object as the inherited errorEvent, so errors posted under either name
     * reach the same observers.
     */
    public final ValueLiveData<AuthError> authErrorEvent = errorEvent;

    public BaseSocialAuthenticator2(
            LoginProperties loginProperties,
            SocialConfiguration configuration,
            SocialAuthReporter socialReporter,
            Bundle savedState,
            boolean isResumed) {
        this.loginProperties = loginProperties;
        this.configuration = configuration;
        this.socialReporter = socialReporter;
        this.isResumed = isResumed;
        // The instance is not kept.
        new ViewModelState();

        // onStart() runs inside this constructor, before any subclass constructor body has
        // assigned its own fields. An override can therefore rely only on state set up by this
        // class and its superclasses.
        if (savedState == null) {
            onStart();
        }
    }

    public void onStart() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

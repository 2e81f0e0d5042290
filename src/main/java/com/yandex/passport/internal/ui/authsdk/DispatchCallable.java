/*
 * Runs one of two deferred jobs, picked by kind, with its arguments held in untyped fields. Kind 0
 * builds an AuthSdkPresenter from the dependencies of the process-wide component, the fragment's
 * application, the auth SDK properties and a saved Bundle. Every other kind logs in through social
 * authorization with a code, using the view model's login helper and environment. Callers must
 * store values whose runtime types match the casts of the chosen kind, or call fails with
 * ClassCastException.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.core.accounts.AccountStorageException;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.network.exception.FailedResponseException;
import com.yandex.passport.internal.ui.social.SocialViewModel;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class DispatchCallable
implements Callable {
    /**
     * 0 selects presenter construction; any other value selects social login.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Typed as Parcelable because both jobs need one here: the saved-state Bundle for kind 0 and
     * the SocialConfiguration for every other kind.
     */
    public final Parcelable parcelable;

    public DispatchCallable(Object object, Object object2, Object object3, Parcelable parcelable, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.parcelable = parcelable;
    }

    @Override
    public final Object call() throws InvalidTokenException, AccountStorageException, FailedResponseException,
            IOException, JSONException {
        switch (this.kind) {
            case 0: {
                PassportProcessGlobalComponent component = (PassportProcessGlobalComponent) this.first;
                AuthSdkFragment fragment = (AuthSdkFragment) this.second;
                AuthSdkProperties properties = (AuthSdkProperties) this.third;
                Bundle bundle = (Bundle) this.parcelable;
                // requireActivity throws if the fragment is not attached, so this job has to run
                // while the fragment still has its activity.
                return new AuthSdkPresenter(component.getEventReporter(), component.getAccountsRetriever(),
                        component.getAccountsUpdater(), component.getClientChooser(), fragment.requireActivity().getApplication(), properties,
                        component.getPersonProfileHelper(), component.getSuggestedLanguageUseCase(), bundle);
            }
            default: {
                SocialViewModel viewModel = (SocialViewModel) this.first;
                String token = (String) this.second;
                String applicationId = (String) this.third;
                SocialConfiguration configuration = (SocialConfiguration) this.parcelable;
                // second is passed as the social code and third as the application id, together
                // with the configuration's provider code and the SOCIAL analytics origin.
                return viewModel.loginHelper.authorizeBySocialCode(viewModel.environment, token, applicationId,
                        configuration.getProviderCode(), AnalyticsFromValue.SOCIAL);
            }
        }
    }
}

/*
 * Holds the state behind the track authorization screen: the use case for authorizing by track id,
 * a live value for the resulting account, and the error-code-to-message table.
 */
package com.yandex.passport.internal.ui.authbytrack;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.ValueLiveData;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase;

import ii.l_2;

public final class AuthByTrackViewModel extends BaseViewModel {
    public final AuthorizeByTrackIdUseCase authorizeUseCase;
    public final ValueLiveData<PassportAccount> accountData = new ValueLiveData<>();
    /**
     * Read by AuthResultCallback to pick the error dialog's text.
     */
    public final TrackErrorMessages errorMessages = new TrackErrorMessages();

    public AuthByTrackViewModel(AuthorizeByTrackIdUseCase authorizeByTrackIdUseCase) {
        l_2.f("authorizeByTrackIdUseCase", authorizeByTrackIdUseCase);
        this.authorizeUseCase = authorizeByTrackIdUseCase;
    }
}

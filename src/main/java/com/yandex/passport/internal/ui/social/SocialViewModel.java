/*
 * Holds what a token-based social login needs from its host: the LoginController and the
 * Environment the account is sought in. It also holds two StateLiveData fields created with the
 * view model, one for the resulting MasterAccount and one for the progress flag.
 */
package com.yandex.passport.internal.ui.social;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.StateLiveData;

/**
 * The social login that ends with a token from the provider's own app: its login helper exchanges
 * the token for the account in the environment of the login (authsdk/DispatchCallable runs it); the
 * account and the end of the progress come out through the live data.
 */
public class SocialViewModel extends BaseViewModel {
    public final LoginController loginHelper;
    public final Environment environment;
    public final StateLiveData<MasterAccount> masterAccountLiveData = new StateLiveData<>();
    public final StateLiveData<Boolean> progressLiveData = new StateLiveData<>();

    public SocialViewModel(LoginController loginHelper, Environment environment) {
        this.loginHelper = loginHelper;
        this.environment = environment;
    }
}

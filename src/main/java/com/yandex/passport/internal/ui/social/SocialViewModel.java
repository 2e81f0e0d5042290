package com.yandex.passport.internal.ui.social;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.ui.base.BaseViewModel;

/**
 * The social login that ends with a token from the provider's own app: its login helper exchanges
 * the token for the account in the environment of the login (authsdk/DispatchCallable runs it).
 */
public class SocialViewModel extends BaseViewModel {
    public final LoginController loginHelper;
    public final Environment environment;

    public SocialViewModel(LoginController loginHelper, Environment environment) {
        this.loginHelper = loginHelper;
        this.environment = environment;
    }
}

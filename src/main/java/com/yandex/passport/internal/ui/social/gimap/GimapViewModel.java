/*
 * Holds the mail login's shared state across its screens and across configuration changes of the
 * activity: the fragments read currentState, and masterAccountEvent carries the finished account
 * to MailGIMAPActivity, which ends the flow on it.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.ValueLiveData;

/**
 * Shared by the screens of the mail login: the state they fill in step by step, read and written
 * under this object's lock, and the account that the login ends with.
 */
public final class GimapViewModel extends BaseViewModel {
    public final Environment environment;
    public final AccountsUpdater accountsUpdater;
    public final ValueLiveData<MasterAccount> masterAccountEvent = new ValueLiveData<>();
    /**
     * Replaced rather than changed, since GimapViewState is immutable; readers such as
     * ChildCreator.getCurrentState synchronize on this object.
     */
    public GimapViewState currentState;

    public GimapViewModel(GimapViewState currentState, Environment environment, AccountsUpdater accountsUpdater) {
        this.currentState = currentState;
        this.environment = environment;
        this.accountsUpdater = accountsUpdater;
    }
}

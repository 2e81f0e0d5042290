/*
 * Runs a mailbox login off the caller's thread and reports the result through the inherited
 * loading and error data. start raises the loading flag, then submits the Login call as a task
 * registered for cancelling. On either outcome the flag is lowered before anything is reported:
 * the account goes to Callback with its state, or the mapped error goes to errorLiveData.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.social.gimap.GimapViewState;
import com.yandex.passport.legacy.async.AsyncTask;
import com.yandex.passport.legacy.async.CallableTask;

/**
 * Logs in to a mailbox with what the mail login screens gathered, in the background; the account
 * goes to the callback with the state it was made from, a failure to errorLiveData.
 */
public final class GimapAccountInteraction extends AuthInteraction {
    public final Login login;
    public final Callback callback;

    public GimapAccountInteraction(Login login, Callback callback) {
        this.login = login;
        this.callback = callback;
    }

    public final void start(GimapViewState state) {
        this.loadingLiveData.postValue(Boolean.TRUE);
        addCallback(new AsyncTask<>(new CallableTask<>(() -> this.login.login(state))).submit(account -> {
            this.loadingLiveData.postValue(Boolean.FALSE);
            // A Callback that throws is treated like a failed login: CommonErrors maps its
            // exception into errorLiveData, and the loading flag has already been lowered by then.
            try {
                this.callback.onAccount(account, state);
            } catch (Exception e) {
                this.errorLiveData.postValue(new CommonErrors().exceptionToErrorCode(e));
            }
        }, throwable -> {
            this.loadingLiveData.postValue(Boolean.FALSE);
            this.errorLiveData.postValue(new CommonErrors().exceptionToErrorCode(throwable));
        }));
    }

    /** The login itself: the account of the mailbox the state describes. */
    public interface Login {
        MasterAccount login(GimapViewState state) throws Exception;
    }

    public interface Callback {
        void onAccount(MasterAccount masterAccount, GimapViewState result) throws Exception;
    }
}

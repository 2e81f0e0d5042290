/*
 * Work enqueued to this JobIntentService runs one intent at a time on a background thread. Each
 * intent's account gets a RegisterAccountAction, which is passed to the process-wide registration
 * use case.
 */
package com.yandex.passport.internal.push;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.yandex.passport.common.util.CoroutineUtils;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.di.PassportDi;

/**
 * Runs the push registration of the account that an enqueued intent carries under
 * "master_account", one intent after another.
 */
public final class PassportPushRegistrationService extends JobIntentService {
    public static final int requestCode = 542961;

    @Override
    protected final void onHandleWork(Intent intent) {
        PassportAccount account = intent.getParcelableExtra("master_account");
        // An intent without the parcelable account is dropped, and no registration runs.
        if (account == null) {
            return;
        }
        PassportPushRegistrationUseCase useCase = PassportDi.getPassportProcessGlobalComponent().getPassportPushRegistrationUseCase();
        PassportPushRegistrationUseCase.PushRegistrationAction action = new PassportPushRegistrationUseCase.PushRegistrationAction.RegisterAccountAction(account);
        // runBlocking holds the work thread until the use case finishes, so the next intent starts
        // only afterwards.
        CoroutineUtils.runBlocking((scope, continuation) -> useCase.execute(action, continuation));
    }
}

/*
 * Turns a successful auto-login retry into the activity's final result: the callback gets the
 * signed-in Uid, reports a retry-success analytics event through the activity's reporter, looks up
 * the full account in the component's account list and finishes the activity with a logged-in
 * result intent.
 */
package com.yandex.passport.internal.ui.autologin;

import com.yandex.passport.api.LoginResult;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsUtils;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.ui.util.ResultCallback;

import activities.ActivityResults;
import common.NullChecks;

public final class AutoLoginAccountHandler implements ResultCallback {
    public final AutoLoginRetryActivity activity;
    public final PassportProcessGlobalComponent component;

    public AutoLoginAccountHandler(AutoLoginRetryActivity activity, PassportProcessGlobalComponent component) {
        this.activity = activity;
        this.component = component;
    }

    @Override
    public void a(Object result) {
        Uid uid = (Uid) result;
        EventReporter2 eventReporter = this.activity.eventReporter;
        // The success event is recorded before the uid is checked, so it is sent even if a check
        // below throws.
        eventReporter.tracker.trackEvent(AnalyticsEvent.AuthEvent.AutoLoginEvent.RETRY_SUCCESS, AnalyticsUtils.newParams(eventReporter));
        NullChecks.checkParameter("uid", uid);
        // The account list is retrieved again on each call, and a null account fails the next
        // check instead of reaching the result.
        MasterAccount accountData = this.component.getAccountsRetriever().retrieve().getAccount(uid);
        NullChecks.checkParameter("passportAccount", accountData);
        ActivityResults.finishWithResult(this.activity, intents.IntentCreator.createResultIntent(new LoginResult.LoggedInResult(uid, accountData, 7, null, 32)));
    }
}

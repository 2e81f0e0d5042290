/*
 * Observes TvAuthFragment's result live data. Every kind takes the default branch, which casts the
 * target to the fragment and the value to the account. The fragment's eventReporter must already
 * be set, as TvAuthFragment.onCreate does before registering this consumer. After the two reports,
 * the activity is finished with a LoggedInResult built from the account.
 */
package com.yandex.passport.internal.ui.tv;

import com.yandex.passport.api.AccountSelectionMode;
import com.yandex.passport.api.LoginResult;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.ui.util.ValueConsumer;

import java.util.Map;

// The TV branch of the shared ui/authsdk/AuthSdkEventConsumer: reports the account the TV was
// signed in with and ends the activity with it.
public final class TvAccountConsumer implements ValueConsumer {
    /**
     * No case is listed in the switch, so every kind, including 0 from TvAuthFragment, takes the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public TvAccountConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default:
                // The target must be a TvAuthFragment and the value a PassportAccount, or these
                // casts throw ClassCastException.
                TvAuthFragment tvFragment = (TvAuthFragment) target;
                PassportAccount tvAccount = (PassportAccount) value;
                String tvTag = TvAuthFragment.TAG;
                ii.l_2.f("this$0", tvFragment);
                ii.l_2.f("it", tvAccount);
                EventReporter2 tvEventReporter = tvFragment.eventReporter;
                // An unset reporter ends this branch in throw null, which Java turns into a
                // NullPointerException before anything is reported.
                if (tvEventReporter == null) {
                    ii.l_2.m("eventReporter");
                    throw null;
                }
                Map<AccountSelectionMode, String> selectionModeNames = EventReporter2.SELECTION_MODE_NAMES;
                // false is passed as the second argument of reportAccountChosen for this TV flow.
                tvEventReporter.reportAccountChosen(tvAccount, false);
                EventReporter2 loginEventReporter = tvFragment.eventReporter;
                // eventReporter is read again and checked again, so each use fails on its own if
                // the field is unset.
                if (loginEventReporter == null) {
                    ii.l_2.m("eventReporter");
                    throw null;
                }
                Uid uid = tvAccount.getUid();
                ii.l_2.f("uid", uid);
                AnalyticsEvent.AuthResult loginEvent = AnalyticsEvent.AuthResult.LOGIN_SUCCESS;
                androidx.collection.ArrayMap<String, String> loginParams = new androidx.collection.ArrayMap<>();
                // The login success event is sent with empty parameters; the uid is checked but
                // not added to them.
                loginEventReporter.analyticsTracker.trackEvent(loginEvent, loginParams);
                // The account must also be a MasterAccount or the cast throws. The numbers 12 and
                // 48 and the null go to LoggedInResult as they stand.
                activities.ActivityResults.finishWithResult(tvFragment.requireActivity(), intents.IntentCreator.createResultIntent(new LoginResult.LoggedInResult(tvAccount.getUid(), (MasterAccount) tvAccount, 12, null, 48)));
                return;
        }
    }
}

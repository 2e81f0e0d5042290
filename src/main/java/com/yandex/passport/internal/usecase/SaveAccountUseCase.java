/*
 * Turns an AccountAuthResponse into a stored account on the default dispatcher. It builds a
 * MasterAccount from the response's master token and user info with an empty Stash, saves it
 * through AccountsSaver, reports an analytics event with the saved uid's value, and stores the
 * access token when there is one. The account returned by AccountsSaver, not the one built here,
 * is the result, and its uid is the one used for reporting and token storage. Params carries the
 * input with equality over all its fields.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.response.AccountAuthResponse;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.entities.ClientToken;
import domain.CoroutineUseCase;
import kotlin.coroutines.Continuation;
import kotlininternal.Intrinsics;

public final class SaveAccountUseCase extends CoroutineUseCase {

    public final AccountsSaver accountsSaver;
    public final PassportDatabaseHelper databaseHelper;
    public final EventReporter2 eventReporter;

    public SaveAccountUseCase(DispatcherProvider coroutineDispatchers,
                              AccountsSaver accountsSaver,
                              PassportDatabaseHelper databaseHelper,
                              EventReporter2 eventReporter) {
        super(coroutineDispatchers.getDefaultDispatcher());
        Intrinsics.checkNotNullParameter("coroutineDispatchers", coroutineDispatchers);
        Intrinsics.checkNotNullParameter("accountsSaver", accountsSaver);
        Intrinsics.checkNotNullParameter("databaseHelper", databaseHelper);
        Intrinsics.checkNotNullParameter("eventReporter", eventReporter);

        this.accountsSaver = accountsSaver;
        this.databaseHelper = databaseHelper;
        this.eventReporter = eventReporter;
    }

    /**
     * An account request
     */
    public static final class Params {

        public final Environment environment;

        public final AccountAuthResponse result;

        /**
         * Always null, since the only constructor sets it so, yet it still takes part in equals,
         * hashCode and toString.
         */
        public final String overriddenAccountName;

        public final AnalyticsFromValue analyticsFromValue;

        public Params(Environment environment,
                      AccountAuthResponse result,
                      AnalyticsFromValue analyticsFromValue) {
            Intrinsics.checkNotNullParameter("environment", environment);
            Intrinsics.checkNotNullParameter("result", result);
            Intrinsics.checkNotNullParameter("analyticsFromValue", analyticsFromValue);
            this.environment = environment;
            this.result = result;
            this.overriddenAccountName = null;
            this.analyticsFromValue = analyticsFromValue;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;
            Params params = (Params) o;
            if (!Intrinsics.areEqual(this.environment, params.environment)) return false;
            if (!Intrinsics.areEqual(this.result, params.result)) return false;
            if (!Intrinsics.areEqual(this.overriddenAccountName, params.overriddenAccountName))
                return false;
            if (!Intrinsics.areEqual(this.analyticsFromValue, params.analyticsFromValue)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash starts from the environment's integer value rather than its hashCode; for
            // value 1 with all other hashes 0 the result is 1 × 29791 = 29791.
            int result2 = this.environment.value;
            result2 = (31 * result2) + this.result.hashCode();
            // A null name adds 0, which is the case for every instance built by this constructor.
            result2 = (31 * result2) + (this.overriddenAccountName == null ? 0 : this.overriddenAccountName.hashCode());
            result2 = (31 * result2) + this.analyticsFromValue.hashCode();
            return result2;
        }

        @Override
        public final String toString() {
            return "Params(environment=" + this.environment + ", result=" + this.result + ", overriddenAccountName=" + this.overriddenAccountName + ", analyticsFromValue=" + this.analyticsFromValue + ')';
        }
    }

    @Override
    public final Object run(Object o, Continuation continuation) {
        // The input must be a Params; any other type throws ClassCastException.
        Params request = (Params) o;

        Environment environment = request.environment;
        AccountAuthResponse result = request.result;
        // The stash starts empty, so the new account carries no stash entries.
        MasterAccount selected = MasterAccount.create(environment, result.getMasterToken(), result.getUserInfo(), new Stash(java.util.Collections.emptyMap()), null);
        AnalyticsFromValue event = request.analyticsFromValue;

        // The analytics source is turned into an event passed to save, and the same source is
        // reported again after saving.
        AnalyticsEvent.Event properties = event.toEvent();

        // From here on run uses the account returned by save rather than the one built above.
        MasterAccount newTrack = this.accountsSaver.save(selected, properties, true);
        Uid uid = newTrack.uid;
        // Nothing in run is caught, so an exception from save propagates and skips both the report
        // and the token insert.
        this.eventReporter.reportAnalytics(event, uid.value);

        ClientToken token = result.getAccessToken();
        // A response without an access token saves the account alone and writes no client token
        // row.
        if (token != null) {
             this.databaseHelper.insertClientToken(uid, token);
        }
        return newTrack;
    }
}

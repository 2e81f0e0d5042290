/*
 * Result of a finished login, carrying the account, its uid, an int login action code and an
 * optional additional response string, with value equality over all four. sendResult does not use
 * this toString; it writes its own text that leaves out the account.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.common.account.AccountInfoProvider;
import com.yandex.passport.common.account.EnvironmentHolder;
import com.yandex.passport.common.analytics.AnalyticsHelper;

import java.util.Objects;

public final class SlothLoginResult implements SlothResult {

    public final AccountInfoProvider account;

    public final EnvironmentHolder uid;

    /**
     * Plain int code; its text form comes from a helper call, both in toString and in sendResult.
     */
    public final int loginAction;

    /**
     * The only nullable field: equals accepts null here, and hashCode counts null as 0.
     */
    public final String additionalActionResponse;

    public SlothLoginResult(AccountInfoProvider account, EnvironmentHolder uid, int loginAction, String additionalActionResponse) {
        this.account = account;
        this.uid = uid;
        this.loginAction = loginAction;
        this.additionalActionResponse = additionalActionResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SlothLoginResult)) {
            return false;
        }

        SlothLoginResult slothLoginResult = ((SlothLoginResult) o);

        if (!Objects.equals(account, slothLoginResult.account)) {
            return false;
        }
        if (!Objects.equals(uid, slothLoginResult.uid)) {
            return false;
        }
        if (loginAction != slothLoginResult.loginAction) {
            return false;
        }
        if (!Objects.equals(additionalActionResponse, slothLoginResult.additionalActionResponse)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // account and uid must be non-null, or hashing throws.
        int result = account.hashCode();
        result = 31 * result + uid.hashCode();
        result = AnalyticsHelper.combineHash(loginAction, 31 * result, 31);
        // The last term is added after the combine step without a further multiply by 31.
        result = result + (additionalActionResponse == null ? 0 : additionalActionResponse.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Includes the account, unlike the text SlothEventHandler.sendResult logs for this result.
        return com.facebook.f_2.b(new StringBuilder("SlothLoginResult(account=")
                .append(account)
                .append(", uid=")
                .append(uid)
                .append(", loginAction=")
                .append(androidx.recyclerview.widget.u_2.e(loginAction))
                .append(", additionalActionResponse="),
                additionalActionResponse, ')');
    }
}

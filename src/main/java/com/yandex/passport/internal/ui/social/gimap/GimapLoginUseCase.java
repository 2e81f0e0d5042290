/*
 * Performs the IMAP login step on top of BaseGimapAuthenticator. fetchImapSettings logs in through
 * LoginController with the environment, login and password held in the given GimapViewState.
 * reportError passes the error to the base class and then publishes ERROR on resultLiveData, so
 * observers of that live data learn the login failed.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.ui.util.ValueLiveData;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;

public final class GimapLoginUseCase extends BaseGimapAuthenticator {
  public final ValueLiveData<GimapLoginEvents.Result> resultLiveData = new ValueLiveData<>();
  public final LoginController accountRepository2;

  public GimapLoginUseCase(
          final GimapViewModel gimapViewModel,
          final EventReporter2 reporter,
          final LoginController accountRepository
  ) {
    super(gimapViewModel, reporter);
    this.accountRepository2 = accountRepository;
  }

  @Override
  public final MasterAccount fetchImapSettings(GimapViewState currentState) throws IOException, JSONException, NetworkResponseException, InvalidTokenException, AccountsException {
    // A state with no login or password throws NullPointerException before loginImap is called;
    // IO, JSON, network, token and account failures from loginImap propagate to the caller.
    return accountRepository2.loginImap(
            currentState.environment,
            Objects.requireNonNull(currentState.login),
            Objects.requireNonNull(currentState.password),
            11,
            AnalyticsFromValue.GIMAP_LOGIN
    );
  }


  @Override
  public final void reportError(final GimapErrorType error) {
    // The base handling runs first, and observers receive ERROR only after it.
    super.reportError(error);
    resultLiveData.setValue(GimapLoginEvents.Result.ERROR);
  }
}

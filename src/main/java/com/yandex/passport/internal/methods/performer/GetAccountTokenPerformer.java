/*
 * Fetches account data from the network for a raw master token string in a given environment and
 * returns it. invoke reads the environment and the token from the call, parses the token, and asks
 * the dependencies' account component for the account. Each expected failure type is converted
 * into a public Passport exception, and anything not caught there propagates unchanged through
 * sneakyThrow.
 */
package com.yandex.passport.internal.methods.performer;

import java.io.IOException;

import org.json.JSONException;

import com.yandex.passport.api.exception.MissingMasterTokenException;
import com.yandex.passport.api.exception.PassportErrorException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.WrappedPassportException;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.provider.ProviderDependencies;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Performer of the {@link MethodCall.GetAccountToken}
 */
public final class GetAccountTokenPerformer extends Lambda implements Function2 {

    public static final GetAccountTokenPerformer INSTANCE = new GetAccountTokenPerformer();

    public GetAccountTokenPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            ProviderDependencies providerDependencies = (ProviderDependencies) obj;
            MethodCall methodCall = (MethodCall) obj2;
            Intrinsics.checkNotNullParameter("$this$legacyPerformer", providerDependencies);
            Intrinsics.checkNotNullParameter("it", methodCall);

            // The call is read as AddAccountMethod: its clientParam holds the Environment and its
            // param holds the master token string.
            MethodCall.AddAccountMethod getAccountToken = (MethodCall.AddAccountMethod) methodCall;
            Environment environment = getAccountToken.clientParam.value;

            String masterTokenValue = (String) getAccountToken.param.value;

            try {
                // An InvalidTokenException raised by parsing or by fetching becomes
                // MissingMasterTokenException below.
                MasterToken masterToken = MasterToken.fromString(masterTokenValue);
                return providerDependencies.account.fetchAccount(masterToken, environment).getAccountData();
            }
            catch (InvalidTokenException invalidTokenException) {
                throw new MissingMasterTokenException();
            }
            catch (NetworkResponseException networkResponseException) {
                throw new WrappedPassportException(networkResponseException.getLocalizedMessage());
            }
            catch (AccountsException accountsException) {
                throw new PassportErrorException(accountsException);
            }
            catch (IOException | JSONException exception) {
                throw new PassportIOException(exception);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The erased cast lets a checked throwable leave invoke without a throws clause; the throwable
     * itself is rethrown, not wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

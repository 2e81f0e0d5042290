/*
 * Produces a ready URL for a QR authorization. b restores the raw URL for an account, appends that
 * account's person profile and converts the result to a Url. Every failure is returned inside the
 * result instead of being thrown. An InvalidTokenException also drops the account's client token.
 * AuthQrRetryingUseCase wraps this use case with fixed retry settings and refuses to retry that
 * same exception, so a rejected token ends the attempts at once.
 */
package com.yandex.passport.internal.usecase;

import android.net.Uri;

import com.yandex.passport.common.account.EnvironmentHolder;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.domain.RetryingUseCase;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.core.tokens.TokenDropper;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.methods.MethodConverters;
import com.yandex.passport.internal.methods.UidMapper;
import com.yandex.passport.internal.network.UrlRestorer;

public final class AuthQrUseCase extends t3.a_2 {
    public final TokenDropper clientTokenDroppingInteractor;
    public final PersonProfileHelper personProfileHelper;
    public final UrlRestorer urlRestorer;

    public static final class AuthQrRetryingUseCase extends RetryingUseCase<AuthQrParams, Url> {
        public final long delayMillis = time.Seconds.fromParts(0, 1, 0, 11);
        public final int maxRetries;
        public final int minRetries;

        public AuthQrRetryingUseCase(DispatcherProvider dispatcherProvider, AuthQrUseCase authQrUseCase) {
            super(dispatcherProvider.getDefaultDispatcher(), authQrUseCase);
            ii.l_2.f("coroutineDispatchers", dispatcherProvider);
            ii.l_2.f("authQrUseCase", authQrUseCase);
            // These fixed values are what getMinRetries and getMaxRetries report; neither depends
            // on the dispatcher or use case passed in.
            this.minRetries = 1;
            this.maxRetries = 30;
        }

        @Override
        public final long getDelayMillis() {
            return this.delayMillis;
        }

        @Override
        public final int getMaxRetries() {
            return this.maxRetries;
        }

        @Override
        public final int getMinRetries() {
            return this.minRetries;
        }

        @Override
        public final boolean shouldRetry(Throwable th) {
            // InvalidTokenException is the one failure that is not retried, which matches b
            // dropping the client token for exactly that exception; every other throwable returns
            // true.
            return !(th instanceof InvalidTokenException);
        }
    }

    /**
     * Input for b: the URL to restore and the account uid, with equality and hashing over both
     * fields.
     */
    public static final class AuthQrParams {
        public final String url;
        public final EnvironmentHolder uid;

        public AuthQrParams(String str, Uid uid) {
            this.url = str;
            // The uid is stored after conversion by MethodConverters.toCommonUid, and b converts
            // it back with UidMapper.toInternal where the internal type is needed.
            this.uid = MethodConverters.toCommonUid(uid);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AuthQrParams)) {
                return false;
            }
            AuthQrParams authQrParams = (AuthQrParams) obj;
            if (!ii.l_2.a(this.url, authQrParams.url)) {
                return false;
            }
            if (!ii.l_2.a(this.uid, authQrParams.uid)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is url.hashCode() * 31 + uid.hashCode(), which agrees with equals comparing
            // the same two fields.
            return this.uid.hashCode() + (this.url.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Params(url=");
            // The URL goes through Url.toPrintable rather than being appended raw, so printing
            // params shows that form.
            sb.append(Url.toPrintable(this.url));
            sb.append(", uid=");
            sb.append(this.uid);
            sb.append(')');
            return sb.toString();
        }
    }

    public AuthQrUseCase(DispatcherProvider dispatcherProvider, UrlRestorer urlRestorer, PersonProfileHelper personProfileHelper, TokenDropper tokenDropper) {
        super(dispatcherProvider.getDefaultDispatcher());
        ii.l_2.f("coroutineDispatchers", dispatcherProvider);
        ii.l_2.f("urlRestorer", urlRestorer);
        ii.l_2.f("personProfileHelper", personProfileHelper);
        ii.l_2.f("clientTokenDroppingInteractor", tokenDropper);
        this.urlRestorer = urlRestorer;
        this.personProfileHelper = personProfileHelper;
        this.clientTokenDroppingInteractor = tokenDropper;
    }

    /**
     * Builds the URL in order: restore it for the uid's value, append the person profile for the
     * same account, then convert the resulting Uri to a Url.
     */
    @Override
    public final Object b(Object o, kotlin.coroutines.Continuation continuation) {
        AuthQrParams authQrParams = (AuthQrParams) o;
        uh.k_2 result;
        try {
            Uri restore = this.urlRestorer.restore(authQrParams.uid.getValue(), authQrParams.url);
            PersonProfileHelper personProfileHelper = this.personProfileHelper;
            Uid internal = UidMapper.toInternal(authQrParams.uid);
            String uri = restore.toString();
            ii.l_2.e("restored.toString()", uri);
            Uri withProfile = personProfileHelper.appendPersonProfile(internal, uri);
            Url.Companion.getClass();
            String url = Url.Companion.toUrl(withProfile);
            Object value = e.b_2.e(new Url(url));
            result = new uh.k_2<>(value);
        } catch (Throwable th) {
            uh.k_2.a_2 failure = o9.c1_2.m(th);
            Throwable throwable = uh.k_2.a(failure);
            // Only an InvalidTokenException triggers token cleanup. The account is looked up again
            // by uid and its token dropped if the account still exists; a missing account is
            // skipped, and the failure is returned either way.
            if (throwable != null && throwable instanceof InvalidTokenException) {
                Uid internal2 = UidMapper.toInternal(authQrParams.uid);
                TokenDropper clientTokenDroppingInteractor = this.clientTokenDroppingInteractor;
                clientTokenDroppingInteractor.getClass();
                PassportAccount account = clientTokenDroppingInteractor.accountsRetriever.getRetriever().getAccount(internal2);
                if (account != null) {
                    clientTokenDroppingInteractor.dropToken(account);
                }
            }
            result = new uh.k_2<>(failure);
        }
        return result;
    }
}

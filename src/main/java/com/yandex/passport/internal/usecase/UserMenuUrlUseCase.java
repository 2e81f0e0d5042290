/*
 * Builds the user menu URL for the current account. run reads the current account from
 * CurrentAccountProvider and, if there is none, returns a failure holding
 * MissingMasterTokenException. Otherwise it passes the account's uid, the UI language and
 * params.returnUrl to GetAuthorizationUrlUseCase.getAuthorizationUrl with the same continuation,
 * so any suspension there is the suspension of run. UserMenuUrlAsyncUseCase exposes the use case
 * to AsyncUseCase with a fixed priority, attempt limit and timeout. Params carries an environment
 * and a return URL as a value type.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.api.exception.MissingMasterTokenException;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.domain.AsyncUseCase;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.account.PassportAccount;
import domain.Continuation;
import time.Seconds;

public final class UserMenuUrlUseCase extends Continuation {
    public final CurrentAccountProvider currentAccountManager;
    public final GetAuthorizationUrlUseCase getAuthorizationUrlUseCase;
    public final UiLanguageProvider uiLanguageProvider;

    public static final class UserMenuUrlAsyncUseCase extends AsyncUseCase<Params, Url> {
        /**
         * getPriority and getMaxAttempts return these fixed values, 1 and 30, for every instance.
         */
        public final int priority = 1;
        public final int maxAttempts = 30;
        /**
         * Computed by Seconds.fromParts when the wrapper is built, with the same arguments as
         * ShowAuthCodeAsyncUseCase's timeout.
         */
        public final long timeout = Seconds.fromParts(0, 1, 0, 11);

        public UserMenuUrlAsyncUseCase(DispatcherProvider dispatcherProvider, UserMenuUrlUseCase userMenuUrlUseCase) {
            // The wrapper runs on the default dispatcher, although the wrapped use case is built
            // with the unconfined one.
            super(dispatcherProvider.getDefaultDispatcher(), userMenuUrlUseCase);
        }

        @Override // com.yandex.passport.common.domain.AsyncUseCase
        public int getMaxAttempts() {
            return this.maxAttempts;
        }

        @Override // com.yandex.passport.common.domain.AsyncUseCase
        public int getPriority() {
            return this.priority;
        }

        @Override // com.yandex.passport.common.domain.AsyncUseCase
        public long getTimeout() {
            return this.timeout;
        }
    }

    public static final class Params {
        public final Environment environment;
        public final String returnUrl;

        /**
         * str is the return URL; equality and hashing cover both fields.
         */
        public Params(Environment environment, String str) {
            this.environment = environment;
            this.returnUrl = str;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            return ii.l_2.a(this.environment, params.environment) && ii.l_2.a(this.returnUrl, params.returnUrl);
        }

        public int hashCode() {
            // The environment's id is used, not its hashCode. For example, an id of 1 and a
            // returnUrl hash of 10 give 1 * 31 + 10 = 41.
            return (this.environment.id * 31) + this.returnUrl.hashCode();
        }

        public String toString() {
            return "Params(environment=" + this.environment + ", returnUrl=" + Url.toStringImpl(this.returnUrl) + ")";
        }
    }

    public UserMenuUrlUseCase(DispatcherProvider coroutineDispatchers, CurrentAccountProvider currentAccountManager, GetAuthorizationUrlUseCase getAuthorizationUrlUseCase, UiLanguageProvider uiLanguageProvider) {
        super(coroutineDispatchers.getUnconfinedDispatcher());
        ii.l_2.f("coroutineDispatchers", coroutineDispatchers);
        ii.l_2.f("currentAccountManager", currentAccountManager);
        ii.l_2.f("getAuthorizationUrlUseCase", getAuthorizationUrlUseCase);
        ii.l_2.f("uiLanguageProvider", uiLanguageProvider);
        this.currentAccountManager = currentAccountManager;
        this.getAuthorizationUrlUseCase = getAuthorizationUrlUseCase;
        this.uiLanguageProvider = uiLanguageProvider;
    }

    @Override
    public final Object run(Object obj, kotlin.coroutines.Continuation continuation) {
        Params params = (Params) obj;
        // The account is read on every call, so a change of current account between calls is
        // picked up by the next run.
        PassportAccount currentAccount = this.currentAccountManager.getCurrentAccount();
        if (currentAccount == null) {
            // A missing account is reported as a returned failure value rather than a thrown
            // exception, and getAuthorizationUrlUseCase is not called.
            return new uh.k_2<>(o9.c1_2.m(new MissingMasterTokenException()));
        }
        // Only returnUrl is taken from params; the uid and the language come from the current
        // account and UiLanguageProvider at call time.
        return this.getAuthorizationUrlUseCase.getAuthorizationUrl(new GetAuthorizationUrlUseCase.Params(currentAccount.getUid(), this.uiLanguageProvider.getUiLanguage(), params.returnUrl), continuation);
    }
}

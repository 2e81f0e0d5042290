/*
 * View model for TV authorization by cookie: authorizeByAccount switches the progress flag on and
 * hands a new FlagLoader, built from this model and the cookie, to i_2.b. The model keeps the use
 * case and event reporter it is given, plus its own CommonErrors and a ValueLiveData of
 * PassportAccount.
 */
package com.yandex.passport.internal.ui.tv;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.entities.Cookie;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.ValueLiveData;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;

import ii.l_2;

import kotlinx.coroutines.i_2;

public final class TvAuthViewModel extends BaseViewModel {
    public final AuthByCookieUseCase authByCookieUseCase;
    public final EventReporter2 eventReporter;

    public final CommonErrors errors;
    /**
     * Being a ValueLiveData, it ignores null values and hands each new account to an observer
     * registered with observeOnce at most once.
     */
    public final ValueLiveData<PassportAccount> resultLiveData;


    public TvAuthViewModel(AuthByCookieUseCase authByCookieUseCase, EventReporter2 eventReporter) {
        super();
        l_2.f("authByCookieUseCase", authByCookieUseCase);
        l_2.f("eventReporter", eventReporter);
        this.authByCookieUseCase = authByCookieUseCase;
        this.eventReporter = eventReporter;
        this.errors = new CommonErrors();
        this.resultLiveData = new ValueLiveData<>();
    }


    /**
     * Progress is switched on before the FlagLoader is created and handed off.
     */
    public final void authorizeByAccount(Cookie cookie) {
        showProgressData.l(Boolean.TRUE);
        i_2.b(c5.g_2.o(this), null, new FlagLoader(this, cookie, null, null), 3);
    }
}

/*
 * A view model that only carries the collaborators of the cookie authorization step. It takes the
 * use case, event reporter, router, dispatcher provider and stateful reporter through its
 * constructor and exposes them as public final fields. It defines no behaviour of its own beyond
 * what DomikBaseViewModel supplies.
 */
package com.yandex.passport.internal.ui.domik.extaction;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;

public final class AuthByCookieViewModel extends DomikBaseViewModel {

    public final AuthByCookieUseCase authByCookieUseCase;
    public final EventReporter2 eventReporter;
    public final ZentavioRouter zentavioRouter;
    public final DispatcherProvider coroutineDispatchers;
    public final ZentavioStatefulReporter statefulReporter;

    public AuthByCookieViewModel(
            AuthByCookieUseCase authByCookieUseCase,
            EventReporter2 eventReporter,
            ZentavioRouter zentavioRouter,
            DispatcherProvider coroutineDispatchers,
            ZentavioStatefulReporter statefulReporter
    ) {
        super();
        // Each argument is passed with its parameter name to ii.l_2.f before any field is
        // assigned. All five fields are final, so each is set exactly once, here.
        ii.l_2.f("authByCookieUseCase", authByCookieUseCase);
        ii.l_2.f("eventReporter", eventReporter);
        ii.l_2.f("zentavioRouter", zentavioRouter);
        ii.l_2.f("coroutineDispatchers", coroutineDispatchers);
        ii.l_2.f("statefulReporter", statefulReporter);
        this.authByCookieUseCase = authByCookieUseCase;
        this.eventReporter = eventReporter;
        this.zentavioRouter = zentavioRouter;
        this.coroutineDispatchers = coroutineDispatchers;
        this.statefulReporter = statefulReporter;
    }
}

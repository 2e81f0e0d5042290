/*
 * Holds the bind helper, the router and the stateful reporter for the phone-number step and has no
 * logic of its own. BindPhoneNumberFragment passes it to BindPhoneNumberCoroutine along with the
 * new track and the typed number.
 */
package com.yandex.passport.internal.ui.bind_phone.phone_number;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

public final class BindPhoneNumberViewModel extends DomikBaseViewModel {
    public final BindPhoneHelper bindPhoneHelper;
    public final ZentavioRouter zentavioRouter;
    public final ZentavioStatefulReporter statefulReporter;

    public BindPhoneNumberViewModel(
            BindPhoneHelper bindPhoneHelper,
            ZentavioRouter zentavioRouter,
            ZentavioStatefulReporter statefulReporter
    ) {
        this.bindPhoneHelper = bindPhoneHelper;
        this.zentavioRouter = zentavioRouter;
        this.statefulReporter = statefulReporter;
    }
}

package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

public abstract class SmsCodeViewModelBase extends DomikBaseViewModel {
}

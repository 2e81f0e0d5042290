package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.base.BaseViewModel;

public class DomikBaseViewModel extends BaseViewModel {
}

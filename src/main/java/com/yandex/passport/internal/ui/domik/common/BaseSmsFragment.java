package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

public abstract class BaseSmsFragment<V extends SmsCodeViewModelBase, T extends BaseTrack> extends BaseDomikFragment<V, T> {
}

package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

/**
 * A step that asks for the code sent by SMS; it can ask for the code again.
 */
public abstract class BaseSmsFragment<V extends BaseViewModel, T extends BaseTrack> extends BaseDomikFragment<V, T> {
    public static final int REQUEST_CODE = 100;

    public abstract void resendSms();
}

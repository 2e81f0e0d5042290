package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

public abstract class BaseNameFragment<V extends DomikBaseViewModel, T extends BaseTrack> extends BaseDomikFragment<V, T> {
}

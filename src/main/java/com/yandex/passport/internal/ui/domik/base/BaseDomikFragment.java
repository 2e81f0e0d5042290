package com.yandex.passport.internal.ui.domik.base;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.BaseTrack;

public abstract class BaseDomikFragment<V extends DomikBaseViewModel, T extends BaseTrack> extends Fragment {
}

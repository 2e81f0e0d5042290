package com.yandex.passport.internal.ui.domik.identifier;

import android.util.Pair;

import androidx.lifecycle.u_2;

import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.ZentavioResultWrapper;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

/**
 * View model of SmartLockIdentifierFragment: Smart Lock's credentials read, a result to save, a read error.
 */
public final class EmptyIdentifierViewModel extends DomikBaseViewModel {
    public final u_2<LoginCredentials> credentials = new u_2<>();
    public final u_2<Pair<ZentavioResultWrapper, BaseTrack>> saveResult = new u_2<>();
    public final u_2<String> readError = new u_2<>();
}

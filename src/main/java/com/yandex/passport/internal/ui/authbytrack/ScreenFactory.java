package com.yandex.passport.internal.ui.authbytrack;

import java.util.concurrent.Callable;

import com.yandex.passport.internal.ui.domik.accountnotfound.AccountNotFoundFragment;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.native_to_browser.NativeToBrowserFragment;
import com.yandex.passport.internal.ui.domik.totp.TotpFragment;

/**
 * Each kind yields a fresh instance on every call; kinds above 3 all produce a TotpFragment. The
 * view model's kind 0 stands in TrackViewModelFactory.
 */
public final class ScreenFactory implements Callable {
    public final int kind;

    public ScreenFactory(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 1:
                return new AccountNotFoundFragment();
            case 2:
                return new IdentifierFragment();
            case 3:
                return new NativeToBrowserFragment();
            default:
                return new TotpFragment();
        }
    }
}

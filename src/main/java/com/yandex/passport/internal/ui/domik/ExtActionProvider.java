/*
 * Builds the external-action fragment for an auth track when call runs, using
 * BaseDomikFragment.createFragment with supplier code 2.
 */
package com.yandex.passport.internal.ui.domik;

import checks.NullChecks;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.captcha.ZentavioFragmentSupplier;
import com.yandex.passport.internal.ui.domik.extaction.ExternalActionFragment;
import java.util.concurrent.Callable;

public final class ExtActionProvider implements Callable {

    public final AuthTrack authTrack;

    public ExtActionProvider(AuthTrack authTrack) {
        this.authTrack = authTrack;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AuthTrack authTrack = this.authTrack;
        // A null track fails here before any fragment is created.
        NullChecks.checkParameter("$authTrack", authTrack);
        int defaultValue = ExternalActionFragment.DEFAULT_VALUE;
        // Fails with ClassCastException if ZentavioFragmentSupplier(2) produces anything other
        // than an ExternalActionFragment.
        return (ExternalActionFragment) BaseDomikFragment.createFragment(authTrack, new ZentavioFragmentSupplier(2));
    }
}

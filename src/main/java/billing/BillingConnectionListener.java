/*
 * Listens to a BillingClient connection without acting on it: both setup completion and
 * disconnection are ignored, and the utils provider is the only state kept.
 */
package billing;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;

import runtime.Intrinsics;

import java.util.LinkedHashSet;

public final class BillingConnectionListener implements BillingClientStateListener {

    public final j_2 utils;

    /**
     * Config and utilsProvider must pass the null checks before anything is stored.
     */
    public BillingConnectionListener(i_2 config, BillingClient billingClient, j_2 utilsProvider) {
        Intrinsics.checkNotNullParameter("config", config);
        Intrinsics.checkNotNullParameter("utilsProvider", utilsProvider);
        new Handler(Looper.getMainLooper());
        new LinkedHashSet<>();
        this.utils = utilsProvider;
    }

    // No purchase is read on connection: the app stays unpaid.
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
    }

    /**
     * A lost connection is ignored as well, and no reconnect is started from here.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}

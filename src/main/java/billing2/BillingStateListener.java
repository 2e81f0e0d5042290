/*
 * Receives the connection outcome for the BillingClient started in BillingProvider.b(). It keeps
 * the two executors and the provider it is given, but both callbacks have empty bodies, so nothing
 * reacts to setup or disconnection.
 */
package billing2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.yandex.metrica.impl.ob.j_2;

import java.util.concurrent.Executor;

public final class BillingStateListener implements BillingClientStateListener {

    public final Executor uiExecutor;
    public final Executor workerExecutor;
    public final j_2 provider;

    public BillingStateListener(Executor uiExecutor, Executor workerExecutor, BillingProvider billingProvider) {
        this.uiExecutor = uiExecutor;
        this.workerExecutor = workerExecutor;
        this.provider = billingProvider;
    }

    // The listener holds no billing client, so no purchase is read: the provider stays unpaid.
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
    }

    /**
     * A lost connection is ignored here, and no reconnect is attempted.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}

/*
 * Holds the context, two executors and three collaborators given at construction, and hands them
 * out through the overridden getters. Nothing connects to billing until a listener has been set
 * through a(i_2) and then b() is called. b() schedules a task on the UI executor. That task builds
 * a BillingClient that reports purchase updates to a PurchaseUpdateListener, then starts the
 * connection with a BillingStateListener that receives this provider.
 */
package billing2;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.yandex.metrica.impl.ob.c_2;
import com.yandex.metrica.impl.ob.d_2;
import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;
import com.yandex.metrica.impl.ob.k_2;
import com.yandex.metrica.impl.ob.l_2;
import com.yandex.metrica.impl.ob.m_2;
import com.yandex.metrica.impl.ob.o_2;

import java.util.concurrent.Executor;

import tasks.FlagStorage;

public final class BillingProvider implements k_2, j_2 {

    /**
     * Written only through a(i_2). b() checks it only for null and does nothing while it is unset.
     */
    public i_2 billingUpdateListener;

    public final Context context;

    public final m_2 configuration;

    public final l_2 lifecycleListener;

    public final o_2 purchaseHistory;

    /**
     * The worker and UI executors are kept apart: b() runs the client setup on uiExecutor, and
     * both executors are handed to the BillingStateListener.
     */
    public final Executor uiExecutor, workerExecutor;

    /**
     * Each argument is stored unchanged. No billing work starts here.
     */
    public BillingProvider(Context context, Executor workerExecutor, Executor uiExecutor, c_2 lifecycleListener, d_2 purchaseHistory, m_2 configuration) {
        this.context = context;
        this.workerExecutor = workerExecutor;
        this.uiExecutor = uiExecutor;
        this.lifecycleListener = lifecycleListener;
        this.purchaseHistory = purchaseHistory;
        this.configuration = configuration;
    }

    /**
     * Static accessors that let the anonymous task in b() read the context and both executors of
     * its enclosing provider.
     */
    public static final Context access$getContext(BillingProvider billingProvider) {
        return billingProvider.context;
    }

    public static final Executor access$getUiExecutor(BillingProvider billingProvider) {
        return billingProvider.uiExecutor;
    }

    public static final Executor access$getWorkerExecutor(BillingProvider billingProvider) {
        return billingProvider.workerExecutor;
    }

    @Override
    public final synchronized void a(i_2 listener) {
        this.billingUpdateListener = listener;
    }

    @Override
    public final void b() throws Throwable {
        i_2 listener = this.billingUpdateListener;
        if (listener != null) {
            // Builds the billing client and starts its connection on the UI executor
            FlagStorage resultRunnable = new FlagStorage() {
                @Override
                public final void perform() {
                    BillingProvider billingProvider = BillingProvider.this;
                    // Pending purchases are enabled, and purchase updates go to a new
                    // PurchaseUpdateListener created for each call of b().
                    BillingClient build = BillingClient.newBuilder(BillingProvider.access$getContext(billingProvider)).setListener(new PurchaseUpdateListener()).enablePendingPurchases().build();
                    Executor worker = BillingProvider.access$getWorkerExecutor(billingProvider);
                    Executor ui = BillingProvider.access$getUiExecutor(billingProvider);
                    new BillingMainThreadSetup();
                    // startConnection returns at once. The setup result and any later disconnect
                    // arrive in the BillingStateListener callbacks.
                    build.startConnection(new BillingStateListener(worker, ui, billingProvider));
                }
            };
            this.uiExecutor.execute(resultRunnable);
        }
    }

    @Override
    public final m_2 d() {
        return this.configuration;
    }

    /**
     * a() returns the worker executor and c() the UI executor, exactly as passed to the
     * constructor. d(), e() and f() likewise return the configuration, lifecycle listener and
     * purchase history.
     */
    @Override
    public final Executor a() {
        return this.workerExecutor;
    }

    @Override
    public final Executor c() {
        return this.uiExecutor;
    }

    @Override
    public final l_2 e() {
        return this.lifecycleListener;
    }

    @Override
    public final o_2 f() {
        return this.purchaseHistory;
    }
}

/*
 * Bundles a lifecycle coroutine scope, the account delegate, the app credentials and the metrica
 * reporter for session work.
 */
package app.di;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.api.CheckoutApi;
import app.api.MetricaReporter;
import app.core.AppCredentials;

import kotlinx.coroutines.CoroutineScope;

public final class SessionDeps {
    public final CheckoutApi accountDelegate;
    public final AppCredentials appCredentials;
    public final MetricaReporter metrica;
    public final CoroutineScope scope;

    /**
     * The three service arguments are passed to ii.l_2.f with their field names; the scope
     * argument is stored without that call.
     */
    public SessionDeps(LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, CheckoutApi checkoutApi, AppCredentials appCredentials, MetricaReporter metricaReporter) {
        ii.l_2.f("accountDelegate", checkoutApi);
        ii.l_2.f("appCredentials", appCredentials);
        ii.l_2.f("metrica", metricaReporter);
        // The scope is exposed only as a CoroutineScope.
        this.scope = lifecycleCoroutineScopeImpl;
        this.accountDelegate = checkoutApi;
        this.appCredentials = appCredentials;
        this.metrica = metricaReporter;
    }
}

/*
 * Holds three references fixed at construction: a permissions handler, the account delegate typed
 * as CheckoutApi, and a reporter. It adds no behavior of its own.
 */
package jsapi;

import app.api.CheckoutApi;
import app.api.MetricaReporter;

import permissions.PermissionsHandler;

/**
 * The page's account calls: the account delegate with the permissions they may ask for.
 */
public final class JsAccountHandler {
    public final PermissionsHandler permissionsHandler;
    public final CheckoutApi accountDelegate;
    public final MetricaReporter metrica;

    public JsAccountHandler(PermissionsHandler permissionsHandler, CheckoutApi accountDelegate, MetricaReporter metrica) {
        this.permissionsHandler = permissionsHandler;
        this.accountDelegate = accountDelegate;
        this.metrica = metrica;
    }
}

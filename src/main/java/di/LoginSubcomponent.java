/*
 * Contract for a child graph that exposes only the payment session it builds.
 */
package di;

import app.payment2.PaymentSession;

public interface LoginSubcomponent {
    PaymentSession getSession();
}

/*
 * Each step takes the methods and returns a promise of the changed methods, so steps can run one
 * after another.
 */
package bindings;

import app.async.Promise;

/**
 * One step that decorates the loaded payment methods, e.g. adds or filters entries.
 */
public interface ChainMethod {
    Promise<PaymentMethods> apply(PaymentMethods methods);
}

/*
 * A dagger Factory with no inputs; every get builds a separate ResultStore.
 */
package app.payment2;

import dagger.internal.Factory;

/**
 * Builds the payment graph's state store (the payment session's result store); each get returns
 * a new one.
 */
public final class PaymentStateStoreFactory implements Factory<ResultStore> {

    @Override
    public final ResultStore get() {
        return new ResultStore();
    }

    public static final class InstanceHolder {
        /**
         * One shared factory instance, held in a nested class so it is created on first use of
         * InstanceHolder.
         */
        public static final PaymentStateStoreFactory INSTANCE = new PaymentStateStoreFactory();
    }
}

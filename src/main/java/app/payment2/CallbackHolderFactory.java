/*
 * Factory whose get() builds a new CvnCallbackHolder on each call; FactoryHolder keeps the one
 * shared factory instance.
 */
package app.payment2;

import dagger.internal.Factory;

public final class CallbackHolderFactory implements Factory {

    @Override
    public final Object get() {
        CvnCallbackHolder object = new CvnCallbackHolder();
        return object;
    }

    public static final class FactoryHolder {

        public static final CallbackHolderFactory INSTANCE = new CallbackHolderFactory();
    }

}

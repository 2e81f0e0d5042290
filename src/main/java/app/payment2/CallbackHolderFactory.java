package app.payment2;

import rh.InstanceFactory;

/**
 * Each get returns a new holder, so holders are never shared through this factory.
 */
public final class CallbackHolderFactory implements InstanceFactory {

    @Override
    public final Object get() {
        CvnCallbackHolder object = new CvnCallbackHolder();
        return object;
    }

    public static final class FactoryHolder {

        public static final CallbackHolderFactory INSTANCE = new CallbackHolderFactory();
    }

}

package ixvolia;

import com.yandex.passport.api.ClientInfo;
import com.yandex.payment.sdk.passport.PassportAdapterFactory;

import app.auth.AuthLauncher;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util2.CompatUtils;

import java.lang.reflect.Method;

/**
 * Holds the lazily resolved factory for the passport adapter.
 */
public final class IxvoLiaHolder {

    public static final Lazy ixvoLiaLazy =
            CompatUtils.synchronizedLazy(IxvoLiaLoader.instance);

    /**
     * Returns a new AuthLauncher from the resolved factory, or null when no
     * suitable factory was found.
     */
    public static AuthLauncher getIxvoLia() {
        Function0 loader = (Function0) ixvoLiaLazy.getValue();
        // Each call invokes the factory again, so callers get a new launcher every time.
        return loader == null ? null : (AuthLauncher) loader.invoke();
    }

    // Looks up the adapter factory by reflection; yields null when its class
    // is missing or its `create` method does not return an AuthLauncher.
    public static final class IxvoLiaLoader extends Lambda implements Function0 {
        public static final IxvoLiaLoader instance = new IxvoLiaLoader();

        public IxvoLiaLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            try {
                Lazy adapterLazy = ixvoLiaLazy;
                // Missing adapter classes are expected when the passport dependency is absent and
                // yield null.
                try {
                    // Lets the compiler accept the ClassNotFoundException catch below.
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // Touching ClientInfo fails fast when the passport library is not on the
                    // classpath.
                    int version = ClientInfo.DEFAULT_VALUE;
                    Object factory = PassportAdapterFactory.class.getConstructor().newInstance();
                    Class<PassportAdapterFactory> factoryClass = PassportAdapterFactory.class;
                    Class<AuthLauncher> adapterClass = AuthLauncher.class;
                    Method method = factoryClass.getMethod("create");
                    // A factory whose create returns another type is treated as absent.
                    if (adapterClass.isAssignableFrom(method.getReturnType())) {
                        return new IxvoLiaProvider(method, factory);
                    }
                } catch (ClassNotFoundException | NoClassDefFoundError e) {}
                return null;
            } catch (Throwable thrown) {
                // Other reflection failures propagate unchecked, and the lazy value stays
                // unresolved.
                throw sneakyThrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

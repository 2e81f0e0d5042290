/*
 * Attaches one throwable to another as a suppressed exception through a reflectively found method,
 * and supplies a Random instance. The nested holder class finds the method once, in its static
 * initializer, the first time a() reads its field. If no match exists the field is null and a()
 * does nothing. Any failure during the reflective call is rethrown as it is, without being
 * declared.
 */
package ci;

import ii.l_2;

import java.lang.reflect.Method;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class a_2 {
    public void a(Throwable cause, Throwable exception) {
        try {
            l_2.f("cause", cause);
            l_2.f("exception", exception);
            // Reading this field triggers the holder's one-time lookup; a null result means no
            // matching method was found.
            Method method = a_3.a;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable e) {
            // Reflective failures, including InvocationTargetException wrapping an error from the
            // target, propagate unchanged instead of being wrapped again.
            throw sneakyThrow(e);
        }
    }

    public Random b() {
        return new FallbackThreadLocalRandom();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Holds Throwable.addSuppressed(Throwable), looked up by reflection
    public static final class a_3 {
        public static final Method a;

        static {
            Method[] methods = Throwable.class.getMethods();
            l_2.e("throwableMethods", methods);
            int methodCount = methods.length;
            int suppressedIndex = 0;
            int index = 0;
            Method found;
            // Scans the public methods in array order and stops at the first whose name passes the
            // check against addSuppressed and whose only parameter type passes the check against
            // Throwable; running off the end leaves found null.
            while (true) {
                found = null;
                Object parameterType = null;
                if (index >= methodCount) {
                    break;
                }
                found = methods[index];
                int matches;
                if (l_2.a(found.getName(), "addSuppressed")) {
                    Class[] parameterTypes = found.getParameterTypes();
                    l_2.e("it.parameterTypes", parameterTypes);
                    int parameterCount = parameterTypes.length;
                    matches = 1;
                    // With zero or several parameters, parameterType stays null, so the type check
                    // below fails and the method is rejected.
                    if (parameterCount == 1) {
                        parameterType = parameterTypes[0];
                    }
                    if (!l_2.a(parameterType, Throwable.class)) {
                        matches = 0;
                    }
                } else {
                    matches = 0;
                }
                if (matches != 0) {
                    parameterType = found;
                    break;
                }
                index++;
            }
            a = found;
            int length = methods.length;
            for (; suppressedIndex < length && !l_2.a(methods[suppressedIndex].getName(), "getSuppressed"); suppressedIndex++) {}
        }
    }
}

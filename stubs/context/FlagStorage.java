// Stand-in for kotlin.coroutines.CoroutineContext.plus under a shrunk name (Companion.Factory.create).
package context;

import kotlin.coroutines.CoroutineContext;

public final class FlagStorage {
    private FlagStorage() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static final class Factory {
            private Factory() {
            }

            public static CoroutineContext create(CoroutineContext context, CoroutineContext other) {
                return context.plus(other);
            }
        }
    }
}

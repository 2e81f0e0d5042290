// Stands for the asset-delivery library's double-checked lazy (Play asset delivery is not served): wrap creates the
// value on the first get and keeps it.
package r9;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static <T> ResultFuture<T> wrap(Provider<T> provider) {
        return new ResultFuture<T>() {
            private volatile boolean created;
            private T value;

            @Override
            public T get() {
                if (!created) {
                    synchronized (this) {
                        if (!created) {
                            value = provider.create();
                            created = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}

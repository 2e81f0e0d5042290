// Stands for play-services-base's TaskApiCall and its builder under the fields the app-set client sets.
package connection;

import com.google.android.gms.common.Feature;

public final class TaskApiCall {
    public final Feature[] features;
    public final RemoteCallImpl call;
    public final boolean autoResolve;
    public final int methodKey;

    TaskApiCall(Builder<?> builder) {
        this.features = builder.features;
        this.call = builder.call;
        this.autoResolve = builder.autoResolve;
        this.methodKey = builder.methodKey;
    }

    public static final class Builder<T> {
        public Feature[] features;
        public RemoteCallImpl call;
        public boolean autoResolve = true;
        public int methodKey;

        /**
         * A null call builds here; play-services-base's builder throws IllegalArgumentException
         * when no execute step is set.
         */
        public TaskApiCall build() {
            return new TaskApiCall(this);
        }
    }
}

/*
 * Builds one of two component instances, chosen by the integer given at construction. Type 0 reads
 * the Context from the container and returns a HeartbeatController. Any other value collects the
 * container's set of ra.d_2 and pairs it with one process-wide ra.c_2 instance.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import java.util.Set;

public final class HeartbeatComponentFactory implements ComponentFactory<Object> {
    public final int type;

    public HeartbeatComponentFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.type) {
            case 0:
                Context context = container.get(Context.class);
                container.setOf(HeartBeatConsumer.class);
                return new HeartbeatController(context);
            default:
                Set set = (Set) container.setOf(ra.d_2.class);
                ra.c_2 registrar = ra.c_2.b;
                // The static field is read again inside the class lock, so callers that race past
                // the first null check still end up sharing one instance.
                if (registrar == null) {
                    synchronized (ra.c_2.class) {
                        registrar = ra.c_2.b;
                        if (registrar == null) {
                            registrar = new ra.c_2();
                            ra.c_2.b = registrar;
                        }
                    }
                }
                return new ra.b_2(set, registrar);
        }
    }
}

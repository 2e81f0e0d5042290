/*
 * Wraps a remote IBinder together with its interface descriptor. asBinder returns that same
 * binder, so the proxy stands for the remote object itself when it is passed on.
 */
package remote;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of a bound service: requests go to remote under the interface descriptor.
 */
public class ServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}

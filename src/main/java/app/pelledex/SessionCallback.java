/*
 * Local Binder that the service calls back: onResult completes the completion with the reply
 * bundle and can be overridden to change the bundle first, while onError is final and always fails
 * it.
 */
package app.pelledex;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Reply binder of one session call: a reply completes the call's task, an error fails it with the
 * service's error code.
 */
public class SessionCallback extends Binder implements IInterface {
    public final SessionOwner owner;
    public final w9.TaskCallback completion;

    public SessionCallback(SessionOwner owner, w9.TaskCallback completion) {
        this.owner = owner;
        this.completion = completion;
    }

    public void onResult(Bundle result) {
        this.completion.succeed(result);
    }

    public final void onError(Bundle error) {
        // A bundle without error_code reports 0, since Bundle.getInt defaults to 0.
        this.completion.fail(new RuntimeException("Asset pack service error " + error.getInt("error_code")));
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}

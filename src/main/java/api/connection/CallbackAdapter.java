/*
 * Adapts one stored target object to several callback interfaces, and each method casts target to
 * the type it expects. Connection events take the ConnectionController's lock, record the result
 * or suspension state, and hand off to the controller's static handlers. sendRequest marshals a
 * request into a Parcel and transacts it with a remote service, and reportData forwards a Bundle
 * to a reporter proxy. The constructor used decides which methods can work: called on a target of
 * another type, a method fails with ClassCastException, except reportData, which swallows it.
 */
package api.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.yandex.metrica.rtm.service.EventToReporterProxy;

import api.ApiClient;
import app.async.Operation;
import deeplink2.DeeplinkDependencies;
import params.RequestParams;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import remote.ParcelCodec;
import remote.RemoteClient;
import remote.ResultListener;
import remote.ServiceProxy;
import reporting.DataReporter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements ConnectionListener, ServiceCallback, DataReporter {
    /**
     * Single slot for whichever object a constructor received; the no-argument constructor fills
     * it with an empty ArrayMap.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    public CallbackAdapter(Operation target) {
        this.target = target;
    }

    public CallbackAdapter(Map target) {
        this.target = target;
    }

    public CallbackAdapter(WebViewActivity activity) {
        // Rejects a null activity at once with Kotlin's null-parameter exception, while the other
        // constructors store null as given.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.target = activity;
    }

    public CallbackAdapter() {
        this.target = new ArrayMap<>();
    }

    public CallbackAdapter(DeeplinkDependencies target) {
        this.target = target;
    }

    public CallbackAdapter(ConnectionController target) {
        this.target = target;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // Records success and lets the controller handle it while still under the lock, so other
        // lock holders see the result write and its handling together.
        ConnectionController controller = (ConnectionController) target;
        controller.lock.lock();
        try {
            controller.connectionResult = ConnectionResult.RESULT_SUCCESS;
            ConnectionController.handleResult(controller);
        } finally {
            controller.lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean flag) {
        // The suspended flag alternates, so a third suspension goes to the callbacks again: calls
        // 1, 2 and 3 go to callbacks, controller and callbacks.
        ConnectionController controller = (ConnectionController) target;
        controller.lock.lock();
        try {
            // The first suspension is forwarded to the callbacks, the next one is handled by the controller.
            if (controller.suspended) {
                controller.suspended = false;
                ConnectionController.handleSuspended(controller, cause, flag);
            } else {
                controller.suspended = true;
                controller.callbacks.onConnectionSuspended(cause);
            }
        } finally {
            controller.lock.unlock();
        }
    }

    @Override
    public final void sendRequest(ApiClient.ServiceCallbackTarget target, Object arg) throws RemoteException {
        // arg must be a TaskCompletionSource and target a RemoteClient whose service interface is
        // a ServiceProxy; the completion source is wrapped in a ResultListener binder that the
        // remote side can call back.
        TaskCompletionSource callback = (TaskCompletionSource) arg;
        ServiceProxy serviceInterface = (ServiceProxy) ((RemoteClient) target).getServiceInterface();
        RequestParams config = new RequestParams((String) null, (String) null);
        ResultListener listener = new ResultListener(callback);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(serviceInterface.descriptor);
        int i = ParcelCodec.flag;
        // Writes 1 before the RequestParams, the usual Parcel marker that a non-null parcelable
        // follows.
        data.writeInt(1);
        config.writeToParcel(data, 0);
        data.writeStrongBinder(listener);
        Parcel reply = Parcel.obtain();
        try {
            // Transaction code 1 with flags 0 is a blocking call; readException rethrows any
            // exception the remote side wrote into the reply.
            serviceInterface.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // Takes the same path as onConnected but stores the failure result, so handleResult tells
        // the two cases apart by connectionResult.
        ConnectionController controller = (ConnectionController) target;
        controller.lock.lock();
        try {
            controller.connectionResult = connectionResult;
            ConnectionController.handleResult(controller);
        } finally {
            controller.lock.unlock();
        }
    }

    @Override
    public final void reportData(Bundle bundle) {
        // Any Throwable, including a ClassCastException from a target of another type, is caught
        // and dropped, so reportData never throws to its caller.
        try {
            EventToReporterProxy eventToReporterProxy = (EventToReporterProxy) target;
            eventToReporterProxy.reportData(bundle);
        } catch (Throwable th) {
        }
    }
}

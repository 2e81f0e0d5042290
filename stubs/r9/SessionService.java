// Stands for the asset-delivery service's binder interface (Play asset delivery is not served); replies come to the
// given binder callback.
package r9;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface SessionService extends IInterface {
    void syncPacks(String packageName, List<Bundle> packs, IInterface callback) throws RemoteException;

    void notifySessionFailed(String packageName, Bundle params, Bundle options, IInterface callback) throws RemoteException;

    void notifyChunkTransferred(String packageName, Bundle params, Bundle options, IInterface callback) throws RemoteException;

    void notifyModuleCompleted(String packageName, Bundle params, Bundle options, IInterface callback) throws RemoteException;
}

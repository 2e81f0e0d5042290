// Stands for the review service's binder proxy (com.google.android.play.core.review.internal.zzd); calls go through the served library's proxy for the binder.
package r9;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.play.core.review.internal.zze;
import com.google.android.play.core.review.internal.zzf;
import com.google.android.play.core.review.internal.zzh;

public final class a_2 implements c_2 {
    private final zzf service;

    public a_2(IBinder binder) {
        service = zze.zzb(binder);
    }

    @Override
    public void zzc(String packageName, Bundle extras, zzh callback) throws RemoteException {
        service.zzc(packageName, extras, callback);
    }

    @Override
    public IBinder asBinder() {
        return service.asBinder();
    }
}

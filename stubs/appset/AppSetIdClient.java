// Stands for Play services app-set's client (play-services-appset is not served): the Play service path, and the library's own app-scoped id kept in the app's preferences.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import appsetinfo.VelvoTorResult;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class AppSetIdClient {
    public final Context context;
    public final LayoutInflater2 api;

    public AppSetIdClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = new LayoutInflater2(this.context);
    }

    /** The app-scoped id of this install, made once and kept; used where the Play service can't answer. */
    public Task<VelvoTorResult> localId() {
        SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        String id = prefs.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("app_set_id", id).apply();
        }
        return Tasks.forResult(new VelvoTorResult(id, 1));
    }
}

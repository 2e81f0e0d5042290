// Stands for Play services app-set's feature descriptor (play-services-appset is not served).
package appsetinfo;

import com.google.android.gms.common.Feature;

public final class VelvoTorApi {
    public static final Feature feature = new Feature("app_set_id", 1L);
}

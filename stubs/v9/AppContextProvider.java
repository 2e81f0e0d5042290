// Stands for the asset-delivery library's holder of the application context (Play asset delivery is not served).
package v9;

import android.content.Context;

public final class AppContextProvider {
    public final Context context;

    public AppContextProvider(Context context) {
        this.context = context;
    }
}

// Stands for the flag library's DI module: it holds the application context its stores are built on.
package injection;

import android.content.Context;

public final class FlagsModule {
    public final Context appContext;

    public FlagsModule(Context appContext) {
        this.appContext = appContext;
    }
}

// Stands for the settings of the maker's web-view SSL error library; the stand-in handler reads none of them.
package sslconfig;

import android.content.Context;

public final class SslHandlerConfig {
    public final Context context;

    public SslHandlerConfig(Context context) {
        this.context = context;
    }
}

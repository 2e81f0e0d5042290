// okhttp's HttpLoggingInterceptor under a shrunk name: level 1 none, 2 basic, 3 headers, 4 body, written to logcat.
package logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";

    public volatile int level = 1;

    private final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor(message -> Log.d(TAG, message));

    /**
     * Ignores mask; messages always go to Log.d under tag OkHttp, not to a logger argument.
     */
    public LoggingInterceptor(int mask) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        int current = level;
        delegate.level(current <= 1 ? HttpLoggingInterceptor.Level.NONE
                : current == 2 ? HttpLoggingInterceptor.Level.BASIC
                : current == 3 ? HttpLoggingInterceptor.Level.HEADERS
                : HttpLoggingInterceptor.Level.BODY);
        return delegate.intercept(chain);
    }
}

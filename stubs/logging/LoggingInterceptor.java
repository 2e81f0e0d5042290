// Stand-in for okhttp's HttpLoggingInterceptor (not on the build's classpath): level 1 none, 2 basic, 3 headers, 4 body, written to logcat.
package logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";

    public volatile int level = 1;

    public LoggingInterceptor(int mask) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        int current = level;
        Request request = chain.request();
        if (current <= 1) {
            return chain.proceed(request);
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        if (current >= 3) {
            Log.d(TAG, request.headers().toString());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1_000_000L;
        Log.d(TAG, "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (current >= 3) {
            Log.d(TAG, response.headers().toString());
        }
        if (current >= 4 && response.body() != null) {
            Log.d(TAG, response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }
}

/*
 * Hook that configures an OkHttpClient.Builder and returns the builder to use.
 */
package app.async;

public interface SslContextCreator {
    okhttp3.OkHttpClient.Builder configure(okhttp3.OkHttpClient.Builder okHttpClient);
}

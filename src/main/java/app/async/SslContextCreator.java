package app.async;

/**
 * Applies SSL settings to a client builder and returns the builder.
 */
public interface SslContextCreator {
    bj.y.a_2 configure(bj.y.a_2 okHttpClient);
}

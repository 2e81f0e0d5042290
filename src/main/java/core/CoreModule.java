package core;

/**
 * The payment graph's module of network objects; it holds no state.
 */
public final class CoreModule {
}

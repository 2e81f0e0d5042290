package common;

/**
 * The payment graph's module of shared objects; it holds no state.
 */
public final class CommonModule {
}

package kotlinx.coroutines;

/**
 * The payment graph's card-binding module (the graph's factories cast their module to it); its
 * bindings take everything from their providers.
 */
public final class CoroutinesModule {
}

package modules;

/**
 * The payment graph's payments module: its service bundle binding takes everything from its
 * providers.
 */
public final class PaymentsModule {
}

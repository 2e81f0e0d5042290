package sdk;

/**
 * The payment graph's SDK module: the API client binding takes everything from its providers.
 */
public final class SdkModule {
}

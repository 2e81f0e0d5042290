/*
 * An immutable holder of four values set once in the constructor; nothing here checks or combines
 * them.
 */
package sdk;

/**
 * The payment SDK's settings in the payment graph's module: the options and extras strings that
 * its backend clients are built with, and its enabled and active flags.
 */
public final class SdkConfig {
    public final String options;
    public final String extras;
    public final boolean enabled;
    public final boolean active;

    public SdkConfig(String options, String extras, boolean enabled, boolean active) {
        this.options = options;
        this.extras = extras;
        this.enabled = enabled;
        this.active = active;
    }
}

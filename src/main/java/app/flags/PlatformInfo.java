/*
 * Holds the platform name, fixed at construction, that flag conditions compare against.
 */
package app.flags;

/**
 * The platform the flags are evaluated on, under the name the flag conditions use.
 */
public final class PlatformInfo {
    public final String name;

    public PlatformInfo(String name) {
        this.name = name;
    }
}

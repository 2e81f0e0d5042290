/*
 * Each constant carries the key string its attribute is stored under; lookups use that string, not
 * the constant's name.
 */
package app.flags;

/**
 * The device attributes the flag conditions are evaluated against, under their keys.
 */
public enum FlagAttribute {
    PLATFORM("platform"),
    PACKAGE_NAME("applicationId"),
    VERSION("version"),
    BUILD_NUMBER("appBuildNumber"),
    UUID_BUCKET("uuidHashMod100"),
    UUID("uuid");

    public final String key;

    FlagAttribute(String key) {
        this.key = key;
    }
}

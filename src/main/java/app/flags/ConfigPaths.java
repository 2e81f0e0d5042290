package app.flags;

/**
 * Supplies two storage path strings, one for activated configuration and one for pending
 * configuration.
 */
public interface ConfigPaths {
    String getActivatedPath();

    String getPendingPath();
}

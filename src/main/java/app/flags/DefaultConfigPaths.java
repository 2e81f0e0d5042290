/*
 * Fixed ConfigPaths implementation that returns the activated and pending paths passed as the
 * second and third constructor arguments.
 */
package app.flags;

public final class DefaultConfigPaths implements ConfigPaths {
    public final String activatedPath;
    public final String pendingPath;

    public DefaultConfigPaths(String str, String str2, String str3) {
        this.activatedPath = str2;
        this.pendingPath = str3;
    }

    @Override // app.flags.ConfigPaths
    public final String getActivatedPath() {
        return this.activatedPath;
    }

    @Override // app.flags.ConfigPaths
    public final String getPendingPath() {
        return this.pendingPath;
    }
}

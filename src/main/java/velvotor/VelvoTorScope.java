/*
 * Scope of a fetched id; each constant carries a text label, which is empty for UNKNOWN.
 */
package velvotor;

public enum VelvoTorScope {
    UNKNOWN(""),
    APP("app"),
    DEVELOPER("developer");

    public final String label;

    VelvoTorScope(String label) {
        this.label = label;
    }
}

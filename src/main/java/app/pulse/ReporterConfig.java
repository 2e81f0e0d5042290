/*
 * Holds one reporter id, set by the constructor and never changed.
 */
package app.pulse;

/**
 * Which reporter a report is sent under.
 */
public final class ReporterConfig {
    public final String reporterId;

    public ReporterConfig(String reporterId) {
        this.reporterId = reporterId;
    }
}

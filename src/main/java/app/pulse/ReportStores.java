/*
 * Both queues are created empty with the holder and never replaced.
 */
package app.pulse;

/**
 * The upload queues of the two report targets (platform 0 and 1).
 */
public final class ReportStores {
    public final ReportQueue primary = new ReportQueue();
    public final ReportQueue secondary = new ReportQueue();
}

package app.pulse;

/**
 * The metrics service whose parameters a report reads.
 */
public interface ServiceHolder {
}

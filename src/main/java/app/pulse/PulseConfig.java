package app.pulse;

/**
 * The metrics service's settings that its reporter reads.
 */
public interface PulseConfig {
}

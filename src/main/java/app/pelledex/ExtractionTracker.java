package app.pelledex;

/**
 * Reports the slice extractor's progress.
 */
public interface ExtractionTracker {
}

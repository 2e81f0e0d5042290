package app.pelledex;

/**
 * The extraction sessions' state that the slice extractor reads and updates.
 */
public interface ExtractionState {
}

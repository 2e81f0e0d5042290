/*
 * Keeps its five collaborators fixed after construction: the store it writes into, the extraction
 * state and tracker, and two r9.ResultFuture values for the service and the executor.
 */
package app.pelledex;

/**
 * Extracts the slices of the transferred asset packs into the store; the two lazies are resolved
 * only when it first needs them.
 */
public final class SliceExtractor {
    public final ImageBinder store;
    public final r9.ResultFuture<?> service;
    public final ExtractionState state;
    public final r9.ResultFuture<?> executor;
    public final ExtractionTracker tracker;

    public SliceExtractor(ImageBinder store, r9.ResultFuture<?> service, ExtractionState state, r9.ResultFuture<?> executor,
                          ExtractionTracker tracker) {
        this.store = store;
        this.service = service;
        this.state = state;
        this.executor = executor;
        this.tracker = tracker;
    }
}

/*
 * Holds the state that one histogram snapshot pass shares and contains no logic of its own. All
 * three fields are final and public, so callers read and change the map and the flag directly,
 * while the flattener stays fixed for each instance.
 */
package app.snapshot;

import app.collection.KeyedMap;
import app.metrics.HistogramFlattener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Takes the histograms' new samples into the report: the corruption found per histogram name
 * hash, the guard against two snapshots at once, and the flattener that writes the records.
 */
public final class MenuHelper {
    public final KeyedMap<Integer> inconsistencies = new KeyedMap<>();
    public final AtomicBoolean busy = new AtomicBoolean();
    public final HistogramFlattener flattener;

    public MenuHelper(HistogramFlattener flattener) {
        this.flattener = flattener;
    }
}

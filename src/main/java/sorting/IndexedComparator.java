/*
 * Supports only key 1: compare throws IllegalArgumentException for any other key, at the first
 * comparison rather than at construction.
 */
package sorting;

import java.util.Comparator;

import metrics.score.ScorePoint;

/**
 * Orders score points for a binary search over a series; key 1 orders them by timestamp.
 */
public final class IndexedComparator implements Comparator<ScorePoint> {
    public final int key;

    public IndexedComparator(int key) {
        this.key = key;
    }

    @Override
    public final int compare(ScorePoint first, ScorePoint second) {
        if (this.key != 1) {
            throw new IllegalArgumentException("Unknown order " + this.key);
        }
        // Long.compare avoids the overflow of subtracting timestamps; 5 against 9 gives -1.
        return Long.compare(first.timestamp, second.timestamp);
    }
}

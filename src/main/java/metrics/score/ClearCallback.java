/*
 * Timeout callback for ScoreCalculator: it empties the pending excluded keys so they no longer
 * block, then retries the report, which still waits on any pending required keys.
 */
package metrics.score;

import timing.TimeoutHandler;

public final class ClearCallback implements TimeoutHandler.Callback {
    public final ScoreCalculator owner;

    public ClearCallback(ScoreCalculator scoreCalculator) {
        this.owner = scoreCalculator;
    }

    @Override
    public final void onTimeout() {
        ScoreCalculator scoreCalculator = this.owner;
        scoreCalculator.pendingExcluded.clear();
        scoreCalculator.reportScores();
    }
}

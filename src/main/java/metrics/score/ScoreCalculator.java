/*
 * Computes one weighted-average score from named values and reports it once through the
 * ScoreTracker behind its listener. The constructor keeps only positive weights, derives the
 * required and excluded keys, and schedules message 0 on the TimeoutHandler. When that message
 * fires, ClearCallback empties pendingExcluded and calls reportScores. reportScores waits while
 * any required key is pending, or while excluded keys are pending and not every weighted key has a
 * value. It then reports according to the provider's startup type, sets reported and removes the
 * timeout message, so later calls and the timer do nothing.
 */
package metrics.score;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import startup.StartupTypeProvider;

import timing.TimeoutHandler;

import tracking.ScoreTracker;

public final class ScoreCalculator {
    /**
     * Set once a report has gone out; after that every reportScores call returns at once.
     */
    public boolean reported;
    public final TimeoutHandler timeoutHandler;
    public final StartupTypeProvider startupTypeProvider;
    public final double scoreScale;
    public final double scoreOffset;
    public final Listener listener;
    /**
     * Key to weight, holding only keys whose weight was above zero.
     */
    public final HashMap weights;
    /**
     * Keys with a positive weight that are not in the excluded set; all of them must leave
     * pendingRequired before any report.
     */
    public final HashSet requiredKeys;
    public final HashSet excludedKeys;
    /**
     * Key to collected value; reportScores averages only the entries found here.
     */
    public final HashMap values;
    public final HashSet pendingRequired;
    /**
     * Excluded keys still awaited; the timeout empties this set, and after that they no longer
     * hold back a report.
     */
    public final HashSet pendingExcluded;

    public interface Listener {
    }

    public ScoreCalculator(StartupTypeProvider startupTypeProvider, ScoreTracker.CalculatorListener calculatorListener, Map map, Set set, long timeout, double scoreScale, double scoreOffset) {
        // The callback needs this instance, so it is created first and handed to the handler.
        ClearCallback clearCallback = new ClearCallback(this);
        this.timeoutHandler = new TimeoutHandler(clearCallback);
        this.startupTypeProvider = startupTypeProvider;
        this.scoreScale = scoreScale;
        this.scoreOffset = scoreOffset;
        this.listener = calculatorListener;
        this.weights = new HashMap<>(map.size());
        this.requiredKeys = new HashSet<>(map.size());
        this.excludedKeys = new HashSet<>(set);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Double weight = (Double) entry.getValue();
            // Zero or negative weights are dropped here, so such keys are neither weighted nor
            // required.
            if (weight > 0.0d) {
                this.weights.put(key, weight);
                this.requiredKeys.add(key);
            }
        }
        // Excluded keys are removed only after the loop, so a key that is both weighted and
        // excluded keeps its weight but is not required.
        this.requiredKeys.removeAll(set);
        this.values = new HashMap<>(this.weights.size());
        this.pendingRequired = new HashSet<>(this.requiredKeys);
        this.pendingExcluded = new HashSet<>(this.excludedKeys);
        // Message 0 is the one reportScores removes; if it expires first, ClearCallback runs.
        this.timeoutHandler.sendEmptyMessageDelayed(0, timeout);
    }

    // Reports the weighted average of the collected values once everything needed has arrived
    public final void reportScores() {
        if (this.reported || this.pendingRequired.size() > 0) {
            return;
        }
        HashMap weights = this.weights;
        HashMap values = this.values;
        // While excluded keys are still pending, a report needs a value for every weighted key;
        // otherwise it waits for more values or for the timeout.
        if (!this.pendingExcluded.isEmpty() && values.size() < weights.size()) {
            return;
        }
        double totalWeight = 0.0d;
        double weightedSum = 0.0d;
        // Example: weights a=2 and b=1 with values a=80 and b=50 give a sum of 210 over a weight
        // of 3, so the score is 70.
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            double weight = (Double) weights.get(entry.getKey());
            if (weight > 0.0d) {
                weightedSum += (Double) entry.getValue() * weight;
                totalWeight += weight;
            }
        }
        StartupTypeProvider provider = this.startupTypeProvider;
        Listener listener = this.listener;
        // If no weighted value is present, -1 with an empty map is reported as the total and, for
        // hot, cold or warm, also as the startup-specific score.
        if (totalWeight <= 0.0d) {
            Map<String, Double> emptyMap = Collections.emptyMap();
            ScoreTracker tracker = ((ScoreTracker.CalculatorListener) listener).outer;
            tracker.reporter.reportTotalScore(tracker.scoreName, -1.0d, emptyMap);
            // After each report, the tracker's startup state is set to warm.
            tracker.startupState.type = "warm";
            String startupType = provider.startupType();
            // Throws NullPointerException before the switch if the provider returns null.
            startupType.getClass();
            switch (startupType.hashCode()) {
                case 103501:
                    if (startupType.equals("hot")) {
                        tracker.reporter.reportTotalScoreStartupSpecific(tracker.scoreName, -1.0d, emptyMap, "hot");
                        tracker.startupState.type = "warm";
                    }
                    break;
                case 3059428:
                    if (startupType.equals("cold")) {
                        tracker.reporter.reportTotalScoreStartupSpecific(tracker.scoreName, -1.0d, emptyMap, "cold");
                        tracker.startupState.type = "warm";
                    }
                    break;
                case 3641989:
                    if (startupType.equals("warm")) {
                        tracker.reporter.reportTotalScoreStartupSpecific(tracker.scoreName, -1.0d, emptyMap, "warm");
                        tracker.startupState.type = "warm";
                    }
                    break;
            }
        } else {
            // The reported map is a read-only view over values, not a copy.
            Map scores = Collections.unmodifiableMap(values);
            double score = weightedSum / totalWeight;
            String startupType = provider.startupType();
            startupType.getClass();
            // The hash code picks a case and equals confirms the exact string. Any other startup
            // type reports nothing, but the calculation is still marked as reported.
            switch (startupType.hashCode()) {
                // Hot reports only the startup-specific score, with no total.
                case 103501:
                    if (startupType.equals("hot")) {
                        ScoreTracker tracker = ((ScoreTracker.CalculatorListener) listener).outer;
                        tracker.reporter.reportTotalScoreStartupSpecific(tracker.scoreName, score, scores, "hot");
                        tracker.startupState.type = "warm";
                    }
                    break;
                case 3059428:
                    if (startupType.equals("cold")) {
                        // Cold reports the same raw score both as the startup-specific score and
                        // as the total.
                        ScoreTracker.CalculatorListener coldListener = (ScoreTracker.CalculatorListener) listener;
                        ScoreTracker tracker = coldListener.outer;
                        tracker.reporter.reportTotalScoreStartupSpecific(tracker.scoreName, score, scores, "cold");
                        tracker.startupState.type = "warm";
                        ScoreTracker tracker2 = coldListener.outer;
                        tracker2.reporter.reportTotalScore(tracker2.scoreName, score, scores);
                        tracker2.startupState.type = "warm";
                    }
                    break;
                case 3641989:
                    if (startupType.equals("warm")) {
                        ScoreTracker.CalculatorListener warmListener = (ScoreTracker.CalculatorListener) listener;
                        ScoreTracker tracker = warmListener.outer;
                        tracker.reporter.reportTotalScoreStartupSpecific(tracker.scoreName, score, scores, "warm");
                        tracker.startupState.type = "warm";
                        // Warm reports the raw score as startup-specific, and sends a total only
                        // when scoreScale is above zero. Example: score 70 with scale 1.5 and
                        // offset -20 gives 85; scale 2 with offset 0 gives 140, which is clamped
                        // to 100.
                        double scale = this.scoreScale;
                        if (scale > 0.0d) {
                            // Warm score mapped linearly and clamped to 0..100
                            double min = Math.min(Math.max(0.0d, score * scale + this.scoreOffset), 100.0d);
                            ScoreTracker tracker2 = warmListener.outer;
                            tracker2.reporter.reportTotalScore(tracker2.scoreName, min, scores);
                            tracker2.startupState.type = "warm";
                        }
                    }
                    break;
            }
        }
        // The flag and the removed message make later calls and a late timer firing end without
        // another report.
        this.reported = true;
        this.timeoutHandler.removeMessages(0);
    }
}

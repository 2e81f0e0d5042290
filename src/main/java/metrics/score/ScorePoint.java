/*
 * Immutable pair of a timestamp and a score, compared by value; ScoreUpdater searches and
 * interpolates over lists of these.
 */
package metrics.score;

public final class ScorePoint {
    public final double score;
    public final long timestamp;

    public ScorePoint(long timestamp, double score) {
        this.timestamp = timestamp;
        this.score = score;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs the exact class and both fields equal. The score uses ==, so NaN never
        // matches and 0.0 equals -0.0.
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != ScorePoint.class) {
            return false;
        }
        ScorePoint scorePoint = (ScorePoint) obj;
        return this.timestamp == scorePoint.timestamp && this.score == scorePoint.score;
    }
}

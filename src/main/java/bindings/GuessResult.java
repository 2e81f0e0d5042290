package bindings;

import androidx.fragment.app.ParameterChecks;

/**
 * guessStatus is a checked enum ordinal; confidence has no range check.
 */
public final class GuessResult {
    public final int confidence;
    public final int guessStatus;

    public GuessResult(int guessStatus, int confidence) {
        ParameterChecks.checkEnumParameter("guessStatus", guessStatus);
        this.guessStatus = guessStatus;
        this.confidence = confidence;
    }
}

/*
 * Immutable token data that pairs a guess status code with a confidence value.
 */
package bindings;

import androidx.fragment.app.o_2;

public final class GuessResult implements TokenData {
    public final int confidence;
    public final int guessStatus;

    public GuessResult(int guessStatus, int confidence) {
        o_2.c("guessStatus", guessStatus);
        this.guessStatus = guessStatus;
        this.confidence = confidence;
    }
}

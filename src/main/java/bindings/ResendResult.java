/*
 * Status string and remaining attempts. SbpVerifyResponseParser sets attemptsLeft to 0 when the
 * backend omits it.
 */
package bindings;

/**
 * Backend answer to an SBP challenge guess: its status and the attempts still allowed.
 */
public final class ResendResult {
    public final String status;
    public final int attemptsLeft;

    public ResendResult(String status, int attemptsLeft) {
        this.status = status;
        this.attemptsLeft = attemptsLeft;
    }
}

/*
 * Three data-free singleton states with no equals of their own, so a state is told apart by its
 * class or by identity with INSTANCE.
 */
package sbpstate;

/**
 * What the SBP challenger screen is doing: waiting for input, checking a code, or done.
 */
public interface ChallengerState {

    final class Idle implements ChallengerState {
        public static final Idle INSTANCE = new Idle();
    }

    final class Processing implements ChallengerState {
        public static final Processing INSTANCE = new Processing();
    }

    final class Finished implements ChallengerState {
        public static final Finished INSTANCE = new Finished();
    }
}

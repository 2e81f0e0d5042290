/*
 * Implemented by AnimatorImpl, whose start plays every collected spec together in one AnimatorSet.
 */
package animation;

/**
 * An animation that can be started.
 */
public interface Animator {
    void start();
}

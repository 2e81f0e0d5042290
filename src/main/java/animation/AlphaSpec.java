/*
 * Immutable start alpha, end alpha and target; AnimatorImpl.start turns each one into an
 * ObjectAnimator on View.ALPHA.
 */
package animation;

/**
 * Animates the alpha of a target from one value to another.
 */
public final class AlphaSpec {
    public final float from;
    public final float to;
    public final ViewTarget target;

    public AlphaSpec(float from, float to, ViewTarget target) {
        this.from = from;
        this.to = to;
        this.target = target;
    }
}

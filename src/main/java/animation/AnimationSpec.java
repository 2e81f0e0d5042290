/*
 * Wraps one AlphaSpec; AnimatorImpl.start reads alpha directly, so a null one fails there.
 */
package animation;

/**
 * One animation of a target.
 */
public final class AnimationSpec {
    public final AlphaSpec alpha;

    public AnimationSpec(AlphaSpec alpha) {
        this.alpha = alpha;
    }
}

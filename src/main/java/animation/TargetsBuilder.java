/*
 * Only carries its AnimatorImpl, so code inside a targets block can reach the animator through
 * scope.
 */
package animation;

/**
 * Receiver of the targets block of an AnimatorImpl.
 */
public final class TargetsBuilder {
    public final AnimatorImpl scope;

    public TargetsBuilder(AnimatorImpl scope) {
        this.scope = scope;
    }
}

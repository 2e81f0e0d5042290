// Stands for kotlin.math.Constants (package-private in the stdlib): the natural log of 2.
package math;

public final class MathConstants {
    public static final double LN2 = Math.log(2.0d);

    private MathConstants() {
    }
}

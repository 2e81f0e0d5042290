/*
 * Holds the natural logarithm of 2 as a static constant.
 */
package app.lanvebex;

public final class MathConstants {
    public static final double naturalLogOfTwo = Math.log(2.0);

    static {
        Math.sqrt(Math.sqrt(Math.ulp(1.0)));
    }
}

/*
 * Supplies fixed colour-model inputs as public static fields, plus one derived value. The arrays
 * are ordinary Java arrays, so writing into them changes them for every reader.
 */
package app.support;

/**
 * Constants of the CAM16 colour model: the D65 white point, the XYZ to cone-response matrix and
 * the luminance of a mid-grey background.
 */
public final class CamConstants {
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    public static final float[][] matrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    /**
     * Relative luminance Y of L* = 50, the background the standard conditions assume.
     */
    public static float getLuminance() {
        // Inverse of the L* formula: fy = 66 / 116 ≈ 0.569, and 0.569³ × 100 ≈ 18.42.
        float fy = (50.0f + 16.0f) / 116.0f;
        return fy * fy * fy * 100.0f;
    }
}

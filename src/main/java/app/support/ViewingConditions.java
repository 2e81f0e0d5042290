/*
 * Holds a set of precomputed viewing-condition parameters and builds one shared STANDARD instance
 * from CamConstants' white point, matrix and luminance. The static block derives each value in
 * dependency order: the white point's channel responses, a clamped adaptation degree, per-channel
 * discounts, luminance adaptation, the background ratio, then the achromatic response of white.
 * The constructor only stores values. It does not check them.
 */
package app.support;

public final class ViewingConditions {

    public static final ViewingConditions STANDARD;
    public final float backgroundLuminanceRatio;

    public final float whitePointAchromatic;
    public final float brightnessFactor;
    public final float colorBrightnessFactor;
    public final float surroundImpact;
    public final float chromaticAdaptationFactor;

    public final float[] rgbDiscount;
    public final float luminanceAdaptation;
    public final float fourthRootLuminance;
    public final float nonlinearity;

    static {
        float[] whitePoint = CamConstants.whitePoint;
        // Scaled luminance; it drives the adaptation degree and the k term below.
        float luminance = (float) (CamConstants.getLuminance() * 63.66197723675813d / 100.0d);
        float[][] matrix = CamConstants.matrix;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        // Each channel response is one matrix row dotted with the white point. These three values
        // feed both the discounts and the white's adaptation responses.
        float redWhite = matrix[0][0] * whiteX + matrix[0][1] * whiteY + matrix[0][2] * whiteZ;
        float greenWhite = matrix[1][0] * whiteX + matrix[1][1] * whiteY + matrix[1][2] * whiteZ;
        float blueWhite = matrix[2][0] * whiteX + matrix[2][1] * whiteY + matrix[2][2] * whiteZ;
        // Surround factor for an average surround.
        float surroundOffset;
        float surroundBase;
        // Both operands are constants, so the first pair is used and surroundImpact comes to about
        // 0.69.
        if (1.0f >= 0.9d) {
            surroundOffset = 0.100000046f;
            surroundBase = 0.59f;
        } else {
            surroundOffset = 0.12999998f;
            surroundBase = 0.525f;
        }
        float surroundImpact = surroundOffset + surroundBase;
        // A larger luminance makes the exponential smaller, which pushes adaptation toward 1; the
        // clamp keeps it within 0 to 1.
        float adaptation = (1.0f - ((float) Math.exp((-luminance - 42.0f) / 92.0f)) * 0.2777778f) * 1.0f;
        double adaptationValue = adaptation;
        if (adaptationValue > 1.0d) {
            adaptation = 1.0f;
        } else if (adaptationValue < 0.0d) {
            adaptation = 0.0f;
        }
        // Blends 100/white with 1 by the adaptation degree: with adaptation 1 the factor is
        // 100/white, and with 0 it is 1.
        float[] rgbDiscount = {
                100.0f / redWhite * adaptation + 1.0f - adaptation,
                100.0f / greenWhite * adaptation + 1.0f - adaptation,
                100.0f / blueWhite * adaptation + 1.0f - adaptation
        };
        // For example, with luminance 0, k is 1 and k4 is 1, so k4Complement is 0 and
        // luminanceAdaptation reduces to k4 * luminance, which is 0.
        float k = 1.0f / (5.0f * luminance + 1.0f);
        float k4 = k * k * k * k;
        float k4Complement = 1.0f - k4;
        float luminanceAdaptation = 0.1f * k4Complement * k4Complement * ((float) Math.cbrt(luminance * 5.0d)) + k4 * luminance;
        // Example: a ratio of 0.25 gives nonlinearity 0.5 + 1.48 = 1.98 and brightnessFactor 0.725
        // / 0.758, about 0.957.
        float backgroundLuminanceRatio = CamConstants.getLuminance() / whitePoint[1];
        double ratio = backgroundLuminanceRatio;
        float nonlinearity = ((float) Math.sqrt(ratio)) + 1.48f;
        float brightnessFactor = 0.725f / (float) Math.pow(ratio, 0.2d);
        float[] rgbAFactors = new float[3];
        // Each channel applies its discount and luminance adaptation to its white response, then
        // raises the result to the power 0.42.
        rgbAFactors[0] = (float) Math.pow(rgbDiscount[0] * luminanceAdaptation * redWhite / 100.0d, 0.42d);
        rgbAFactors[1] = (float) Math.pow(rgbDiscount[1] * luminanceAdaptation * greenWhite / 100.0d, 0.42d);
        float blueFactor = (float) Math.pow(rgbDiscount[2] * luminanceAdaptation * blueWhite / 100.0d, 0.42d);
        rgbAFactors[2] = blueFactor;
        float redFactor = rgbAFactors[0];
        float greenFactor = rgbAFactors[1];
        // Sums the compressed responses 400f/(f+27.13) with weights 2, 1 and 0.05, then scales by
        // brightnessFactor. For example, f = 27.13 compresses to 200.
        float whitePointAchromatic = (400.0f * blueFactor / (blueFactor + 27.13f) * 0.05f
                + (redFactor * 400.0f / (redFactor + 27.13f) * 2.0f + greenFactor * 400.0f / (greenFactor + 27.13f))) * brightnessFactor;
        // brightnessFactor fills both brightness slots, the chromatic adaptation factor is fixed
        // at 1, and the fourth-root field takes luminanceAdaptation to the power 0.25.
        STANDARD = new ViewingConditions(backgroundLuminanceRatio, whitePointAchromatic, brightnessFactor, brightnessFactor,
                surroundImpact, 1.0f, rgbDiscount, luminanceAdaptation, (float) Math.pow(luminanceAdaptation, 0.25d), nonlinearity);
    }


    /**
     * Stores the rgbDiscount array by reference, so a caller that later writes to that array
     * changes this instance's discounts.
     */
    public ViewingConditions(float backgroundLuminanceRatio, float whitePointAchromatic,
                             float brightnessFactor, float colorBrightnessFactor, float surroundImpact,
                             float chromaticAdaptationFactor, float[] rgbDiscount,
                             float luminanceAdaptation, float fourthRootLuminance, float nonlinearity) {
        this.backgroundLuminanceRatio = backgroundLuminanceRatio;
        this.whitePointAchromatic = whitePointAchromatic;
        this.brightnessFactor = brightnessFactor;
        this.colorBrightnessFactor = colorBrightnessFactor;
        this.surroundImpact = surroundImpact;
        this.chromaticAdaptationFactor = chromaticAdaptationFactor;
        this.rgbDiscount = rgbDiscount;
        this.luminanceAdaptation = luminanceAdaptation;
        this.fourthRootLuminance = fourthRootLuminance;
        this.nonlinearity = nonlinearity;
    }

}

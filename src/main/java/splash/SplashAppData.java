/*
 * Value object for splash data: a lottie settings path, a logo drawable and a background color
 * resource id. The id comes from R.color.default_background for every instance, so equality
 * effectively depends on the path and the drawable. hashCode and toString use all three fields.
 */
package splash;

import android.graphics.drawable.Drawable;

import com.yandex.passport.internal.report.reporters.ReportFormatter;
import com.yango.eats.R;

import ii.l_2;

public final class SplashAppData {
    public final String lottieSettingsUrlPath;
    public final Drawable logoDrawable;
    public final int defaultBackgroundColor;

    public SplashAppData(String url, Drawable logo) {
        lottieSettingsUrlPath = url;
        logoDrawable = logo;
        // This is a resource id, not a resolved color; it must be resolved through a Context
        // before drawing.
        defaultBackgroundColor = R.color.default_background;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SplashAppData)) {
            return false;
        }
        SplashAppData other = (SplashAppData) o;
        if (!l_2.a(this.lottieSettingsUrlPath, other.lottieSettingsUrlPath)) {
            return false;
        }
        if (!l_2.a(this.logoDrawable, other.logoDrawable)) {
            return false;
        }
        return this.defaultBackgroundColor == other.defaultBackgroundColor;
    }

    @Override
    public final int hashCode() {
        // The result equals url*961 + logo*31 + colorId. For example, hashes 1 and 2 with id 3
        // give 961 + 62 + 3 = 1026. Both fields are dereferenced here, so both must be non-null.
        int urlHash = lottieSettingsUrlPath.hashCode() * 31;
        int logoHash = (logoDrawable.hashCode() + urlHash) * 31;
        return Integer.hashCode(defaultBackgroundColor) + logoHash;
    }

    @Override
    public final String toString() {
        // Builds "SplashAppData(lottieSettingsUrlPath=…, logoDrawable=…, defaultBackgroundColor="
        // and passes the color id and ')' to the helper to finish the text.
        return ReportFormatter.appendValueAndSeparator(new StringBuilder("SplashAppData(lottieSettingsUrlPath=").append(lottieSettingsUrlPath)
                .append(", logoDrawable=").append(logoDrawable).append(", defaultBackgroundColor="),
                defaultBackgroundColor, ')');
    }
}

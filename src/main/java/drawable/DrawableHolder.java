/*
 * Contract for an object that stores one Drawable and returns it on request.
 */
package drawable;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    void setDrawable(Drawable drawable);

    Drawable getDrawable();
}

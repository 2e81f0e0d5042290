/*
 * Wraps a resource colour in one of three forms. inflate returns null whenever
 * ComplexColorCompat.inflate does. Otherwise it keeps the shader and the plain colour, and loads a
 * ColorStateList only for non-gradient resources.
 */
package app.support;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

import androidx.core.content.res.ComplexColorCompat;

/**
 * A color read from an attribute: a gradient shader, a state list, or a plain color.
 */
public final class ComplexColor {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public int color;

    public ComplexColor(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    public static ComplexColor inflate(Resources resources, int resId, Resources.Theme theme) {
        ComplexColorCompat compat = ComplexColorCompat.inflate(resources, resId, theme);
        if (compat == null) {
            return null;
        }
        // For a gradient the state list stays null, so callers must use the shader instead.
        ColorStateList stateList = compat.isGradient() ? null : resources.getColorStateList(resId, theme);
        return new ComplexColor(compat.getShader(), stateList, compat.getColor());
    }
}

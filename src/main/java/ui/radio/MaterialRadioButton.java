/*
 * Radio button that applies the Material theme overlay and can tint its button with a four-state
 * color list taken from theme attributes. The constructor reads an explicit buttonTint and the
 * useMaterialThemeColors flag. On attach, the cached theme list is applied only if the flag is set
 * and no tint exists.
 */
package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.facebook.x_2;
import com.yango.eats.R;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Rows are matched in order against the colors array: enabled and checked, enabled and
     * unchecked, disabled and checked, disabled and unchecked. A negative id requires that state
     * to be absent.
     */
    public static final int[][] COLOR_STATES = {{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The overlay-wrapped context goes to super, so getContext() below returns the themed one
        // used to resolve attributes.
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, R.attr.radioButtonStyle);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, com.google.android.material.R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (attributes.hasValue(com.google.android.material.R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, com.google.android.material.R.styleable.MaterialRadioButton_buttonTint));
        }
        this.useMaterialThemeColors = attributes.getBoolean(com.google.android.material.R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // The TypedArray is recycled once every value has been read.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and then reused, so later theme changes are not picked up.
        if (this.materialTintList == null) {
            int activatedColor = x_2.g(this, R.attr.colorControlActivated);
            int onSurfaceColor = x_2.g(this, R.attr.colorOnSurface);
            int surfaceColor = x_2.g(this, R.attr.colorSurface);
            int[] colors = new int[4];
            // One entry per COLOR_STATES row in the same order; the two disabled rows get
            // identical arguments.
            colors[0] = x_2.k(1.0f, surfaceColor, activatedColor);
            colors[1] = x_2.k(0.54f, surfaceColor, onSurfaceColor);
            colors[2] = x_2.k(0.38f, surfaceColor, onSurfaceColor);
            colors[3] = x_2.k(0.38f, surfaceColor, onSurfaceColor);
            this.materialTintList = new ColorStateList(COLOR_STATES, colors);
        }
        return this.materialTintList;
    }

    @Override // android.widget.CompoundButton, android.widget.TextView, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only fills in theme colors when no tint is set, so an explicit buttonTint from XML or
        // code wins.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        this.useMaterialThemeColors = enabled;
        if (enabled) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Disabling clears the tint entirely rather than restoring an earlier buttonTint.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}

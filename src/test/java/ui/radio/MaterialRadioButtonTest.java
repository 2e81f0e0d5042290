package ui.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;

import androidx.core.widget.CompoundButtonCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void themeColorsTintTheButtonUntilTurnedOff() {
        MaterialRadioButton button = new MaterialRadioButton(context, null);
        button.setUseMaterialThemeColors(true);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        assertNotNull(tint);
        int checked = tint.getColorForState(MaterialRadioButton.COLOR_STATES[0], 0);
        int unchecked = tint.getColorForState(MaterialRadioButton.COLOR_STATES[1], 0);
        assertEquals(255, android.graphics.Color.alpha(checked));
        assertEquals(false, checked == unchecked);
        button.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(button));
    }
}

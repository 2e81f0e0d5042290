/*
 * performHaptic requests VIRTUAL_KEY feedback. The view may skip it when haptic feedback is
 * disabled for the view or by the system.
 */
package core;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Small view helpers of the payment screens.
 */
public final class ViewUtils {
    public static void performHaptic(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}

package paymentui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import paymentcallbacks.ScreenCallbacks;

/**
 * A payment screen's view; its close button reaches the host's callbacks, when one is set.
 */
public final class PaymentScreenView extends FrameLayout {
    public static final int MARKER = 0;

    public ScreenCallbacks callbacks;

    public PaymentScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenCallbacks getCallbacks() {
        return callbacks;
    }
}

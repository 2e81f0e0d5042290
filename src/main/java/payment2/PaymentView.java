/*
 * Abstract FrameLayout base for payment views, built on a ContextThemeWrapper so that its children
 * use that theme. Subclasses must accept a PaymentApi, a ready listener and a card scheme.
 */
package payment2;

import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import app.payments.PaymentApi;
import kotlin.jvm.functions.Function1;
import payment.kit.CardScheme;
import uh.u_2;

public abstract class PaymentView extends FrameLayout implements PaymentApiHolder {

    public PaymentView(ContextThemeWrapper themeWrapper, AttributeSet attrs, int defStyleAttr) {
        super(themeWrapper, attrs, defStyleAttr);
    }

    @Override
    public abstract void setPaymentApi(PaymentApi api);

    public abstract void setOnReadyListener(Function1<? super Boolean, kotlin.Unit> listener);

    public abstract void setCardPaymentSystem(CardScheme system);
}

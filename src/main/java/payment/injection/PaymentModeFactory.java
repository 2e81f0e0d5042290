package payment.injection;

import payment.kit.j0_2;

import app.async.q1_2;
import app.async.q2_2;

/**
 * The payment binding of com.yandex.passport.internal.di.module.BouncerActivityFactory: the mode
 * of the payment config. Takes no provider.
 */
public final class PaymentModeFactory implements dagger.internal.Factory {

    // Selects which binding get() provides
    public final int type;
    public final Object module;

    public PaymentModeFactory(int i, Object obj) {
        this.type = i;
        this.module = obj;
    }

    @Override
    public final Object get() {
        int i = this.type;
        Object obj = this.module;
        switch (i) {
            default:
                rf.g_2 paymentConfig = (rf.g_2) obj;
                // The mode depends only on whether the payment environment is TESTING.
                q2_2 mode = ii.b0_2.j(paymentConfig.b == j0_2.TESTING);
                java.util.List emptyList = vh.w_2.a;
                return new q1_2(false, mode, emptyList, null);
        }
    }
}

/*
 * Builds a g6_2 each time get() runs. The module object is cast to rf.a_2 and the single provider
 * yields an f3_2. The module's fields b, d and e.o supply the remaining constructor inputs, with b
 * passed through c0.b_2.g first. Nothing is cached between calls.
 */
package payment.injection;

import bindings.f3_2;
import bindings.g6_2;

/**
 * The payment binding of com.yandex.passport.internal.di.module.MiscServicesProvider; it casts the
 * module to rf.a_2.
 */
public final class PaymentMiscServicesProvider implements dagger.internal.Factory {
    // Selects which binding get() provides
    public final int type;
    public final Object module;
    public final javax.inject.Provider provider;

    public PaymentMiscServicesProvider(Object obj, javax.inject.Provider provider, int i) {
        this.type = i;
        this.module = obj;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.type;
        javax.inject.Provider provider = this.provider;
        Object obj = this.module;
        // Types 0 to 2 map to fixed bindings; any other value takes the payment branch and casts
        // the module to rf.a_2.
        switch (i) {
            // Every type value lands here, since the switch has no other case.
            default:
                rf.a_2 paymentModule = (rf.a_2) obj;
                f3_2 diehardBackendApi = (f3_2) provider.get();
                // getClass() throws NullPointerException for a null module, but only after the
                // provider has already been queried.
                paymentModule.getClass();
                ii.l_2.f("diehardBackendApi", diehardBackendApi);
                // The payment context and merchant come from fields of the payment module, and the
                // merchant is checked before use.
                b3.h_2 paymentContext = c0.b_2.g(paymentModule.b);
                cf.v_2 merchant = paymentModule.d;
                ii.l_2.f("merchant", merchant);
                return new g6_2(paymentContext, new androidx.appcompat.widget.m_2(merchant.a), diehardBackendApi, paymentModule.e.o);
        }
    }
}

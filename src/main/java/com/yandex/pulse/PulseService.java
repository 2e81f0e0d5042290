package com.yandex.pulse;

import app.pulse.ProviderListener;
import app.pulse.ServiceHolder;

/**
 * The metrics service.
 */
public final class PulseService {

    /**
     * The service as its reports see it: its parameters and the variations the app runs in.
     */
    public static final class b_2 implements ServiceHolder, ProviderListener {
        public final ServiceParams a;
        public final ProviderListener.Variation[] b;

        public b_2(ServiceParams params) {
            this(params, null);
        }

        public b_2(ServiceParams params, ProviderListener.Variation[] variations) {
            this.a = params;
            this.b = variations;
        }
    }

    private PulseService() {
    }
}

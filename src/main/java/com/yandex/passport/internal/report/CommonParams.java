/*
 * Holds the experiments storage and context utilities that EventReporter reads for every report,
 * plus a lazily computed environment name. The name is fetched from ContextUtils only on the first
 * getValue of commonParams, through the lazy wrapper built by CompatUtils.synchronizedLazy.
 */
package com.yandex.passport.internal.report;

import kotlin.Lazy;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import app.util2.CompatUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import runtime.Intrinsics;

public final class CommonParams {
    public final Lazy commonParams;
    public final ContextUtils contextUtils;
    public final ExperimentsStorage experimentsHolder;

    public CommonParams(ExperimentsStorage experimentsStorage, ContextUtils contextUtils) {
        Intrinsics.f("experimentsHolder", experimentsStorage);
        Intrinsics.f("contextUtils", contextUtils);
        this.experimentsHolder = experimentsStorage;
        this.contextUtils = contextUtils;
        this.commonParams = CompatUtils.synchronizedLazy(new ContextValueSupplier());
    }

    /**
     * Inner (non-static) supplier, so it can reach the enclosing instance's contextUtils when the
     * lazy first runs. It returns the value of that object's environmentName delegate as a String.
     */
    public final class ContextValueSupplier extends Lambda implements Function0 {
        public ContextValueSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (String) CommonParams.this.contextUtils.environmentName$delegate.getValue();
        }
    }
}

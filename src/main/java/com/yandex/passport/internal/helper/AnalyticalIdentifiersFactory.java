/*
 * Hands out an IdentifiersProvider that asks the analytics SDK for the device id and uuid and
 * caches the pair once the SDK's callback delivers it. Until then, every getIdentifiers call sends
 * a new request and returns a pair of nulls.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.analytics.IdentifiersProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the provider of the analytics device id and uuid: they are asked of the analytics SDK and
 * kept once it has answered; until then both read as unknown.
 */
public final class AnalyticalIdentifiersFactory implements dagger.internal.Factory<IdentifiersProvider> {
    public final Object module;
    public final Provider contextProvider;
    public final Provider scopesProvider;
    public final Provider dispatchersProvider;

    public AnalyticalIdentifiersFactory(Object module, Provider contextProvider, Provider scopesProvider, Provider dispatchersProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.scopesProvider = scopesProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public IdentifiersProvider get() {
        // Throws NullPointerException when the module is null, before anything else is built.
        module.getClass();
        Context context = (Context) contextProvider.get();
        return new IdentifiersProvider() {
            private AnalyticalIdentifiers identifiers;

            @Override
            public synchronized AnalyticalIdentifiers getIdentifiers() {
                if (identifiers == null) {
                    YandexMetricaInternal.requestStartupIdentifiers(context, new IIdentifierCallback() {
                        @Override
                        public void onReceive(Map<String, String> values) {
                            identifiers = new AnalyticalIdentifiers(values.get(YandexMetricaInternal.DEVICE_ID_KEY), values.get(YandexMetricaInternal.UUID_KEY));
                        }

                        @Override
                        public void onRequestError(Reason reason) {
                        }
                    }, YandexMetricaInternal.DEVICE_ID_KEY, YandexMetricaInternal.UUID_KEY);
                }
                // If the callback has not run yet, a fresh pair of nulls is returned rather than
                // null itself, so callers never get a null pair.
                return identifiers != null ? identifiers : new AnalyticalIdentifiers(null, null);
            }
        };
    }
}

/*
 * Supplies the value of AppComponent.clientConfig: each invoke builds a new DeeplinkAnalytics from
 * the component's metrica reporter.
 */
package app.di;

import deeplink.DeeplinkAnalytics;

public final class ClientConfigFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public final AppComponent appComponent;

    public ClientConfigFactory(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override
    public final Object invoke() {
        return new DeeplinkAnalytics(this.appComponent.metrica);
    }
}

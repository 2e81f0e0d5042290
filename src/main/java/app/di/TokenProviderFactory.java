/*
 * Supplies AppComponent.tokenProvider: invoke builds a DeeplinkResolver from the environment
 * config's item list and the clientConfig value, so ClientConfigFactory's DeeplinkAnalytics is
 * created first if it does not exist yet.
 */
package app.di;

import deeplink.DeeplinkAnalytics;
import deeplink.DeeplinkResolver;

public final class TokenProviderFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public final AppComponent appComponent;

    public TokenProviderFactory(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override
    public final Object invoke() {
        return new DeeplinkResolver(this.appComponent.environmentConfig.getItems(), (DeeplinkAnalytics) this.appComponent.clientConfig.getValue());
    }
}

package features;

import com.yandex.go.features.bradenix.PlatformUrls;

import bradenix.BradeNixComponent;
import bradenix.BradeNixConfig;
import bradenix.ProxyController;
import bradenix.ProxyControllerHolder;

/**
 * The block-bypass feature: the platform URLs in use and the controller that looks for a working
 * proxy. URLs other than the ones in use mean the ones in use are blocked.
 */
public final class BlockBypassFeature implements BradeNixComponent, BradeNixConfig {
    public final PlatformUrls urls;
    public final ProxyControllerHolder proxyHolder;

    public BlockBypassFeature(PlatformUrls urls, ProxyController proxyController) {
        this.urls = urls;
        this.proxyHolder = new ProxyControllerHolder(proxyController);
    }

    @Override
    public final PlatformUrls getUrls() {
        return urls;
    }

    @Override
    public final boolean isBlocked(PlatformUrls platformUrls) {
        return !urls.getWebViewUrl().equals(platformUrls.getWebViewUrl());
    }

    @Override
    public final BradeNixConfig getConfig() {
        return this;
    }

    @Override
    public final ProxyControllerHolder getProxyHolder() {
        return proxyHolder;
    }

    @Override
    public final ProxyController getProxyController() {
        return proxyHolder.proxyController;
    }
}

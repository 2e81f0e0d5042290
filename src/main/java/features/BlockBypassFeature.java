/*
 * Acts as both the feature's config and its component. URL and block checks go straight to the
 * wrapped config, and the proxy controller is reached through a holder created once.
 */
package features;

import com.yandex.go.features.bradenix.PlatformUrls;

import bradenix.BradeNixComponent;
import bradenix.BradeNixConfig;
import bradenix.ProxyController;
import bradenix.ProxyControllerHolder;

/**
 * The block-bypass feature: the platform URLs in use (config) and the controller that looks for a
 * working proxy.
 */
public final class BlockBypassFeature implements BradeNixComponent, BradeNixConfig {
    public final BradeNixConfig config;
    public final ProxyControllerHolder proxyHolder;

    public BlockBypassFeature(BradeNixConfig config, ProxyController proxyController) {
        this.config = config;
        // One holder is made here for each feature, so getProxyHolder always returns the same
        // object.
        this.proxyHolder = new ProxyControllerHolder(proxyController);
    }

    @Override
    public final PlatformUrls getUrls() {
        return config.getUrls();
    }

    @Override
    public final boolean isBlocked(PlatformUrls platformUrls) {
        return config.isBlocked(platformUrls);
    }

    @Override
    public final BradeNixConfig getConfig() {
        return config;
    }

    @Override
    public final ProxyControllerHolder getProxyHolder() {
        return proxyHolder;
    }

    @Override
    public final ProxyController getProxyController() {
        // Read through the holder on every call, so it returns whichever controller the holder has
        // at that moment.
        return proxyHolder.proxyController;
    }
}

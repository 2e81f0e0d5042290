/*
 * Answers StatusSource with fixed values built into this class: the proxy always counts as
 * enabled, and its label is always an empty string.
 */
package app.config;

import app.bridge.models.StatusSource;

public final class ProxyConfig implements StatusSource {

    public final ProfileComponent buildCredentials;

    public ProxyConfig(ProfileComponent buildInfo) {
        this.buildCredentials = buildInfo;
    }

    @Override
    public final boolean isEnabled() {
        this.buildCredentials.isProxyEnabled();
        return true;
    }
    @Override
    public final String getLabel() {
        this.buildCredentials.getProxyLabel();
        return "";
    }
}

/*
 * Carries a single ProxyController; PushComponent hands this holder to each PushProcessor it
 * builds.
 */
package bradenix;

import ii.l_2;

public final class ProxyControllerHolder {
    public final ProxyController proxyController;

    public ProxyControllerHolder(ProxyController proxyController) {
        l_2.f("proxyController", proxyController);
        this.proxyController = proxyController;
    }
}

/*
 * Only keeps the ServiceClient it is given, in a final public field, and adds no behavior.
 */
package jsapi;

import services.ServiceClient;

/**
 * The page's calls to the app's services.
 */
public final class JsServiceBridge {
    public final ServiceClient serviceClient;

    public JsServiceBridge(ServiceClient serviceClient) {
        this.serviceClient = serviceClient;
    }
}

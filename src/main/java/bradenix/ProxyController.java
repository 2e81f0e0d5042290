package bradenix;

import kotlin.coroutines.Continuation;

/**
 * Refreshes the proxy list (from sources that pushes delivered too) and looks for a working host.
 */
public interface ProxyController {
    Object updateConfigFromPush(Continuation<? super kotlin.Unit> continuation);
    void setProxyHost(String host);
    void update();
}

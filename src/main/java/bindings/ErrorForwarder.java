/*
 * Adapter in runCheckPolling's chain: it passes the polled ApiResponse to
 * ResultHandler.handleResponse and returns whatever that yields for flatMap to continue with.
 */
package bindings;

public final class ErrorForwarder extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final ResultHandler handler;

    public ErrorForwarder(ResultHandler handler) {
        super(1);
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        ii.l_2.f("resp", response);
        return this.handler.handleResponse(response);
    }
}

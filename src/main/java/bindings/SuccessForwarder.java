/*
 * Adapter handed to Scopes.poll in runCheckPolling: it passes each polled ApiResponse to
 * ResultHandler.checkResponse and returns that handler's result to the poller.
 */
package bindings;

public final class SuccessForwarder extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final ResultHandler handler;

    public SuccessForwarder(ResultHandler handler) {
        super(1);
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        ii.l_2.f("response", response);
        return this.handler.checkResponse(response);
    }
}

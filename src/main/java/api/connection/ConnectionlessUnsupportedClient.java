/*
 * ApiClient whose connect, disconnect, dump and requestAction each throw
 * UnsupportedOperationException with the same fixed message, so any caller of these four methods
 * fails at once with that explanation.
 */
package api.connection;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import services.ApiClient;

public class ConnectionlessUnsupportedClient extends ApiClient {

    public final String message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";

    @Override
    public final void connect() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void disconnect() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void requestAction(ResultCallback2 resultCallback2) {
        throw new UnsupportedOperationException(this.message);
    }
}

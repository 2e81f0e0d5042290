/*
 * Handler on a given Looper that resumes its ClientConnection for two message codes. Each check
 * and resume runs under the connection's lock.
 */
package api.connection;

import android.os.Looper;
import android.os.Message;

import handlers.BaseHandler;

import java.util.concurrent.locks.Lock;

public final class TimeoutHandler extends BaseHandler {
    public final ClientConnection owner;

    public TimeoutHandler(ClientConnection clientConnection, Looper looper) {
        super(looper);
        this.owner = clientConnection;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        ClientConnection clientConnection = this.owner;
        // Code 1 resumes only when isReady reports true, code 2 only while the resuming flag is
        // set, and any other code is ignored.
        if (i == 1) {
            Lock lock = clientConnection.lock;
            // The lock is held across both check and resume, so other lock holders cannot change
            // the condition between them.
            lock.lock();
            try {
                if (clientConnection.isReady()) {
                    clientConnection.resume();
                }
            } finally {
                lock.unlock();
            }
        } else if (i != 2) {
        } else {
            clientConnection.lock.lock();
            try {
                if (clientConnection.resuming) {
                    clientConnection.resume();
                }
            } finally {
                clientConnection.lock.unlock();
            }
        }
    }
}

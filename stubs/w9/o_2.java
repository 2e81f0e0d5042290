// Stands for Play Core's main-thread executor of task listeners (the Play Core task API is not served).
package w9;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class o_2 implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}

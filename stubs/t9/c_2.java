// Stands for the review library's dialog result receiver (com.google.android.play.core.review.zzc): any result
// completes the launch task.
package t9;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import w9.TaskCallback;

public final class c_2 extends ResultReceiver {
    private final TaskCallback<Void> completion;

    public c_2(Handler handler, TaskCallback<Void> completion) {
        super(handler);
        this.completion = completion;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completion.succeed(null);
    }
}

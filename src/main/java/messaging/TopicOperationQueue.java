/*
 * Holds pending topic operations as strings in an in-memory deque, restored from one
 * SharedPreferences entry whose items are joined by a comma. create builds the queue and loads the
 * stored entry while holding the deque's lock.
 */
package messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TopicOperationQueue {

    public final ArrayDeque<String> queue;
    public final String separator;
    public final Executor executor;
    public final String key;
    public final SharedPreferences preferences;

    public TopicOperationQueue(final SharedPreferences sharedPreferences, Executor backgroundExecutor) {
        this.queue = new ArrayDeque<String>();
        this.separator = ",";
        this.preferences = sharedPreferences;
        this.key = "topic_operation_queue";
        this.executor = backgroundExecutor;
    }

    public static TopicOperationQueue create(SharedPreferences sharedPreferences, Executor backgroundExecutor) {
        TopicOperationQueue queue = new TopicOperationQueue(sharedPreferences, backgroundExecutor);
        // Holding the deque's lock makes the clear and reload one step for other code that
        // synchronizes on the same deque.
        synchronized (queue.queue) {
            queue.queue.clear();
            String serialized = queue.preferences.getString(queue.key, "");
            // Only a non-empty stored string that contains the separator is parsed; for example
            // "x,y," splits with limit -1 into "x", "y" and "", the empty piece is skipped, and
            // the deque holds x then y.
            if (!TextUtils.isEmpty(serialized) && serialized.contains(queue.separator)) {
                String[] operations = serialized.split(queue.separator, -1);
                if (operations.length == 0) {
                    Log.e("FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String operation : operations) {
                    if (!TextUtils.isEmpty(operation)) {
                        queue.queue.add(operation);
                    }
                }
            }
        }

        return queue;
    }
}

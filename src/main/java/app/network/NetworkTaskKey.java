/*
 * Wraps a NetworkTask so it can act as a hash key. Identity depends only on the underlying task's
 * description string, which is captured once at construction and kept for the life of the key.
 */
package app.network;

import com.yandex.metrica.networktasks.api.NetworkTask;

public final class NetworkTaskKey {

    public final NetworkTask task;

    public final String taskDescription;

    public NetworkTaskKey(NetworkTask task) {
        this.task = task;

        this.taskDescription = this.task.underlyingTask.description();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires an exact class match, so no other type ever compares equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        NetworkTaskKey key = (NetworkTaskKey) obj;
        return taskDescription.equals(key.taskDescription);
    }

    @Override
    public int hashCode() {
        return taskDescription.hashCode();
    }
}

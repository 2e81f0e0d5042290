// Stand-in for the analytics SDK's network task (not served): the task and the request it wraps.
package com.yandex.metrica.networktasks.api;

public class NetworkTask {
    public final UnderlyingNetworkTask underlyingTask;

    public NetworkTask(UnderlyingNetworkTask underlyingTask) {
        this.underlyingTask = underlyingTask;
    }
}

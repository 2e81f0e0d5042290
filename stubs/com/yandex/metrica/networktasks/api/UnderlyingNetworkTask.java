// Stand-in for the analytics SDK's request behind a network task (not served): it names itself.
package com.yandex.metrica.networktasks.api;

public interface UnderlyingNetworkTask {
    String description();
}

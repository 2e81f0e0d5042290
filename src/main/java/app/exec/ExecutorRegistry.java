/*
 * Collects executors in one static list. register adds under the class lock, and no code here ever
 * removes an entry.
 */
package app.exec;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Keeps the executors the app creates.
 */
public final class ExecutorRegistry {
    public static final List<ExecutorService> executors = new ArrayList<>();

    public static synchronized void register(ExecutorService executorService) {
        executors.add(executorService);
    }

}

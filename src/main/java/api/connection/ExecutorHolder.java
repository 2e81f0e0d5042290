/*
 * Provides one process-wide executor, built when the class is first loaded, whose threads come
 * from a NamedThreadFactory labelled "GAC_Executor".
 */
package api.connection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

public final class ExecutorHolder {

    public static final ExecutorService sharedExecutor;

    static {
        NamedThreadFactory threadFactory = new NamedThreadFactory("GAC_Executor");
        // Two threads that are allowed to time out after 60 seconds of inactivity.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Without this, the two core threads would never time out despite the 60-second
        // keep-alive. The queue has no capacity limit, so extra tasks wait instead of being
        // rejected.
        executor.allowCoreThreadTimeOut(true);
        // Wrapping the executor keeps callers from casting back to ThreadPoolExecutor and changing
        // its pool settings.
        sharedExecutor = Executors.unconfigurableExecutorService(executor);
    }
}

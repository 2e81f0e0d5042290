// Stands for kotlinx.coroutines.JobKt.Job() under another name: newJob makes a job with no parent.
package internal;

import kotlinx.coroutines.c2_2;

public final class JobFactory {
    private JobFactory() {
    }

    public static c2_2 newJob() {
        return new c2_2(null);
    }
}

/*
 * Supplies a coroutine scope for the sloth flow that runs on the main dispatcher under one job,
 * created lazily and then reused. Both getCoroutineContext and close create the job if none exists
 * yet, passing it a SlothScopeCompletionHandler bound to this scope. close cancels that job and
 * the field is never reset, so coroutines started from this scope after close run under a
 * cancelled job and are cancelled at once.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.common.ResourceHandle;
import com.yandex.passport.common.coroutine.DispatcherProvider;

import kotlin.coroutines.CoroutineContext;
import internal.JobFactory;

import kotlinx.coroutines.c2_2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class SlothCoroutineScope implements CoroutineScope, ResourceHandle {

    public final DispatcherProvider dispatchers;
    public final SlothReporter reporter;

    /**
     * Null until the first getCoroutineContext or close call; from then on the same job is kept
     * for the life of the object.
     */
    public Job job;

    public SlothCoroutineScope(DispatcherProvider coroutineDispatchers, SlothReporter reporter) {
        this.dispatchers = coroutineDispatchers;
        this.reporter = reporter;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        MainCoroutineDispatcher dispatcher = dispatchers.getMainDispatcher();
        Job parentJob = job;
        if (parentJob == null) {
            // The job is created lazily on first use.
            c2_2 newJob = JobFactory.newJob();
            parentJob = newJob;
            job = parentJob;
            newJob.j0(new SlothScopeCompletionHandler(this));
        }
        // Every context returned pairs the main dispatcher with the same job, so all coroutines
        // from this scope are its children and are cancelled together.
        return dispatcher.plus(parentJob);
    }

    @Override
    public void close() {
        Job parentJob = job;
        // Creating a job here even when none was used keeps the field from staying null, so later
        // launches see a cancelled job instead of a fresh one.
        if (parentJob == null) {
            c2_2 newJob = JobFactory.newJob();
            parentJob = newJob;
            job = parentJob;
            newJob.j0(new SlothScopeCompletionHandler(this));
        }
        // Passing null cancels with the default cancellation cause.
        parentJob.cancel((java.util.concurrent.CancellationException) null);
    }
}

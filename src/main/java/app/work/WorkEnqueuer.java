/*
 * Turns an app-level WorkRequest plus a map of input values into a WorkManager OneTimeWorkRequest
 * and enqueues it. The WorkManager is obtained lazily through WorkManagerProvider, but the
 * constructor reads it at once to prune finished work, so creating a WorkEnqueuer already
 * initializes it. enqueue copies the optional tag, delay, constraints and retry strategy, clamping
 * the backoff delay, then attaches the input data.
 */
package app.work;

import android.content.Context;

import androidx.work.Data;

import androidx.work.BackoffPolicy;

import kotlin.LazyKt;

import ii.Intrinsics;

import java.util.Collections;
import java.util.Map;

import util.EnumOrdinals;

import androidx.work.Constraints;
import androidx.work.Logger;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

public final class WorkEnqueuer {
    public final Lazy workManager;

    public WorkEnqueuer(Context context) {
        Intrinsics.f("context", context);
        workManager = LazyKt.lazy(new WorkManagerProvider(context));
        ((WorkManager) workManager.getValue()).pruneWork();
    }

    public final void enqueue(WorkRequest request, Map<String, ?> inputData) {
        Intrinsics.f("request", request);
        Intrinsics.f("inputData", inputData);

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(request.workerClass);
        String tag = request.tag;
        if (tag != null) {
            builder.addTag(tag);
        }

        WorkRequest.DelaySpec delay = request.delay;
        long delayValue = delay.value;
        // A delay of zero or less means the work may start at once. Example: value 2 with
        // TimeUnit.MINUTES becomes 120000 ms.
        if (delayValue > 0) {
            long millis = delay.timeUnit.toMillis(delayValue);
            builder.setInitialDelay(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
            long now = System.currentTimeMillis();
            // This check keeps now plus millis from passing Long.MAX_VALUE; when it throws,
            // nothing is enqueued.
            if (Long.MAX_VALUE - now <= millis) {
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
            }
        }

        Constraints constraints = request.constraints;
        if (constraints != null) {
            builder.setConstraints(constraints);
        }

        WorkRequest.RetryStrategy retryStrategy = request.retryStrategy;
        if (retryStrategy != null) {
            BackoffPolicy policy;
            switch (EnumOrdinals.ordinal(retryStrategy.policy)) {
                case 0:
                    policy = BackoffPolicy.LINEAR;
                    break;
                case 1:
                    policy = BackoffPolicy.EXPONENTIAL;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Example: the default RetryStrategy holds 15 units. TimeUnit.SECONDS gives 15000 ms
            // and passes unchanged, TimeUnit.HOURS gives 54000000 ms and drops to 18000000, and
            // TimeUnit.MILLISECONDS gives 15 and rises to 10000.
            long delayMillis = retryStrategy.timeUnit.toMillis(retryStrategy.delayValue);
            // Backoff delay is clamped to the range of 10 seconds to 5 hours
            if (delayMillis > 5 * 60 * 60 * 1000L) {
                Logger.get().warning("WorkEnqueuer", "Backoff delay clamped");
                delayMillis = 5 * 60 * 60 * 1000L;
            }

            if (delayMillis < 10 * 1000) {
                Logger.get().warning("WorkEnqueuer", "Backoff delay clamped");
                delayMillis = (long) 10 * 1000;
            }
            builder.setBackoffCriteria(policy, delayMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
        }

        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putAll((Map<String, Object>) inputData);
        Data data = dataBuilder.build();
        // Serializing the data here makes an input map that WorkManager cannot store fail before
        // the request is built.
        Data.toByteArrayInternal(data);
        builder.setInputData(data);

        OneTimeWorkRequest workRequest = builder.build();
        WorkManager value = (WorkManager) this.workManager.getValue();
        value.getClass();
        // The request is sent as a one-element list, and each call enqueues a new request even if
        // an identical one is already queued.
        value.enqueue(Collections.singletonList(workRequest));
    }
}

/*
 * Plain description of one background job: the worker class to run plus an optional tag, a start
 * delay, optional constraints and an optional retry strategy, which WorkEnqueuer turns into a
 * WorkManager request. DelaySpec and RetryStrategy pair a length with its TimeUnit, so conversion
 * to milliseconds happens only at enqueue time. WorkRequestBuilder holds the same five values as
 * mutable fields.
 */
package app.work;

import androidx.fragment.app.o_2;
import androidx.work.ListenableWorker;

import ii.Intrinsics;

import java.util.concurrent.TimeUnit;

import util.EnumOrdinals;

import androidx.work.Constraints;

public final class WorkRequest {
    /**
     * tag, constraints and retryStrategy may be null; WorkEnqueuer skips each one that is.
     */
    public final String tag;
    /**
     * Must not be null, because WorkEnqueuer reads delay.value without a check; a value of zero or
     * less means no initial delay.
     */
    public final DelaySpec delay;
    public final Class<? extends ListenableWorker> workerClass;
    public final Constraints constraints;
    public final RetryStrategy retryStrategy;

    public WorkRequest(String tag, DelaySpec delay, Class<? extends ListenableWorker> workerClass,
                       Constraints constraints, RetryStrategy retryStrategy) {
        Intrinsics.f("clazz", workerClass);
        this.tag = tag;
        this.delay = delay;
        this.workerClass = workerClass;
        this.constraints = constraints;
        this.retryStrategy = retryStrategy;
    }

    public static final class DelaySpec {
        public final long value;
        public final TimeUnit timeUnit;

        public DelaySpec(long value, TimeUnit timeUnit) {
            Intrinsics.f("timeUnit", timeUnit);
            this.value = value;
            this.timeUnit = timeUnit;
        }
    }

    public static final class RetryStrategy {
        // Enum constant stored as its int value
        public final int policy;
        public final long delayValue;
        public final TimeUnit timeUnit;

        public RetryStrategy(TimeUnit timeUnit) {
            // Every RetryStrategy built here has policy 1 and a delay of 15 in the given unit;
            // only the unit varies.
            int policy = 1;
            o_2.c("policy", policy);
            Intrinsics.f("timeUnit", timeUnit);
            this.policy = policy;
            this.delayValue = 15;
            this.timeUnit = timeUnit;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RetryStrategy)) return false;
            RetryStrategy that = (RetryStrategy) other;
            if (this.policy != that.policy) return false;
            if (delayValue != that.delayValue) return false;
            if (timeUnit != that.timeUnit) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines policy, delay and unit with the usual 31 multiplier, so strategies that are
            // equal under equals hash alike.
            int result = EnumOrdinals.ordinal(policy);
            result = result * 31;
            result = (result + Long.hashCode(delayValue)) * 31;
            result = result + timeUnit.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            // Example: a strategy built with TimeUnit.SECONDS prints RetryStrategy(policy=LINEAR,
            // delayValue=15, timeUnit=SECONDS).
            return "RetryStrategy(policy=" + (policy == 1 ? "LINEAR" : "EXPONENTIAL") + ", delayValue=" +
                    delayValue + ", timeUnit=" + timeUnit + ")";
        }
    }

    public static final class WorkRequestBuilder {
        public String tag;
        public DelaySpec delay;
        public Class<? extends ListenableWorker> workerClass;
        public Constraints constraints;
        public RetryStrategy retryStrategy;
    }
}

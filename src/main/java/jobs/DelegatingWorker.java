/*
 * Each strategy call builds a new SchedulingPushAckHandleStrategy for the ack id, sharing this
 * worker's url and WorkEnqueuer; the worker keeps nothing per ack.
 */
package jobs;

import app.cards.model.SortableNamedItem;
import app.work.WorkEnqueuer;

import com.yandex.push.ack.domain.strategy.scheduling.SchedulingPushAckHandleStrategy;

import work.Worker;

/**
 * Hands a push acknowledgement to background work, which retries it while the network is down.
 */
public final class DelegatingWorker implements Worker {
    public final String url;
    public final WorkEnqueuer workerDelegate;

    public DelegatingWorker(String url, WorkEnqueuer workerDelegate) {
        this.url = url;
        this.workerDelegate = workerDelegate;
    }

    /**
     * Returned under its SortableNamedItem type, so callers see only that type.
     */
    @Override
    public final SortableNamedItem strategy(String ackId) {
        return new SchedulingPushAckHandleStrategy(ackId, url, workerDelegate);
    }
}
